/*
 * Holds the state of a tabbed response list and copies it into a Parcel and back by hand.
 * writeToParcel and createFromParcel must handle the same fields in the same order, because the
 * Parcel stores no field names.
 */
package ru.melrivel.app2.ui.screen.responds.fragment

import android.os.Parcel
import android.os.Parcelable

data class ResponseListUIState(
    val selectedTab: ResponseTab,
    val responses: LinkedHashMap<ResponseTab, List<ResponseListItem>>,
    val isUnknownErrorLoading: Boolean,
    val isInternetErrorLoading: Boolean,
    val isLoading: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedTab.name)
        parcel.writeInt(responses.size)
        // Each tab is written as its enum name, then its item count, then its items. For example,
        // two tabs with 3 and 0 items give: name, 3, three items, name, 0.
        for ((responseTab, responseList) in responses) {
            parcel.writeString(responseTab.name)
            parcel.writeInt(responseList.size)
            for (response in responseList) {
                parcel.writeParcelable(response, flags)
            }
        }
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isUnknownErrorLoading) 1 else 0)
        parcel.writeInt(if (isInternetErrorLoading) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseListUIState> {
        override fun createFromParcel(parcel: Parcel): ResponseListUIState {
            val selectedTab = ResponseTab.valueOf(parcel.readString()!!)
            // A LinkedHashMap keeps the tabs in the order they were written, so the restored map
            // iterates in the same order as the original.
            val responses = LinkedHashMap<ResponseTab, List<ResponseListItem>>().apply {
                repeat(parcel.readInt()) {
                    val responseTab = ResponseTab.valueOf(parcel.readString()!!)
                    val responseList = ArrayList<ResponseListItem>()
                    repeat(parcel.readInt()) {
                        responseList.add(
                            parcel.readParcelable<ResponseListItem>(ResponseListUIState::class.java.classLoader)!!
                        )
                    }
                    put(responseTab, responseList)
                }
            }
            return ResponseListUIState(
                selectedTab,
                responses,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ResponseListUIState?> {
            return arrayOfNulls(size)
        }
    }
}
