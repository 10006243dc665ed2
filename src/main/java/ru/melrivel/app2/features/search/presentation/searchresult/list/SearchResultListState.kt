/*
 * Holds the subscription-related display state of the search result list and flattens it into a
 * Parcel so it survives being saved and restored. writeToParcel and SearchResultListCreator must
 * handle the same fields in the same order, because a Parcel keeps no field names.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.list

import android.os.Parcel
import android.os.Parcelable

data class SearchResultListState(
    val information: SearchResultListInformation?,
    val subscribed: Boolean,
    val subscriptionEnabled: Boolean,
    val subscriptionId: Long?,
    val subscriptionAlreadyCreatedShow: Boolean,
    val subscriptionRemoveShow: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable field gets an int marker first, 0 for absent and 1 for present, so the reader
        // knows whether a value follows. A null information writes only the 0 and no string.
        out.writeInt(if (information == null) 0 else 1)
        information?.let {
            out.writeString(information.name)
        }
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        out.writeInt(if (subscribed) 1 else 0)
        out.writeInt(if (subscriptionEnabled) 1 else 0)
        // A primitive long cannot carry null, so the marker alone records a missing
        // subscriptionId.
        if (subscriptionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(subscriptionId)
        }
        out.writeInt(if (subscriptionAlreadyCreatedShow) 1 else 0)
        out.writeInt(if (subscriptionRemoveShow) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultListState> = SearchResultListCreator()
    }

    class SearchResultListCreator : Parcelable.Creator<SearchResultListState> {
        override fun createFromParcel(parcel: Parcel): SearchResultListState {
            // Reads follow writeToParcel's order exactly; swapping two reads would shift every
            // later field. The !! throws if a marker of 1 is followed by a null string.
            return SearchResultListState(
                information = if (parcel.readInt() == 0) null else SearchResultListInformation.valueOf(
                    parcel.readString()!!
                ),
                subscribed = parcel.readInt() != 0,
                subscriptionEnabled = parcel.readInt() != 0,
                subscriptionId = if (parcel.readInt() == 0) null else parcel.readLong(),
                subscriptionAlreadyCreatedShow = parcel.readInt() != 0,
                subscriptionRemoveShow = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SearchResultListState?> = arrayOfNulls(size)

    }
}
