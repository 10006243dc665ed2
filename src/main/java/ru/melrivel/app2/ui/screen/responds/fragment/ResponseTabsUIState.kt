/*
 * Holds the selected tab and a count of new responses for each tab. It writes the tab name, then
 * the number of entries, then name and count pairs, and createFromParcel reads them back in that
 * same order.
 */
package ru.melrivel.app2.ui.screen.responds.fragment

import android.os.Parcel
import android.os.Parcelable

data class ResponseTabsUIState(
    val selectedTab: ResponseTab,
    val newResponses: Map<ResponseTab, Int>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedTab.name)
        parcel.writeInt(newResponses.size)
        for (r in newResponses) {
            parcel.writeString(r.key.name)
            parcel.writeInt(r.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseTabsUIState> {
        override fun createFromParcel(parcel: Parcel): ResponseTabsUIState {
            return ResponseTabsUIState(
                ResponseTab.valueOf(parcel.readString()!!),
                mutableMapOf<ResponseTab, Int>().apply {
                    // An unknown tab name makes valueOf throw, and a repeated name overwrites the
                    // earlier count.
                    repeat(parcel.readInt()) {
                        put(ResponseTab.valueOf(parcel.readString()!!), parcel.readInt())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ResponseTabsUIState?> {
            return arrayOfNulls(size)
        }
    }
}
