/*
 * Holds two ints, index and period, and parcels them as two consecutive ints that ParcelCreator
 * reads back in the same order.
 */
package ru.melrivel.app2.features.search.domain.models.blocks

import android.os.Parcel
import android.os.Parcelable

data class MainBlockPosition(
    val index: Int,
    val period: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainBlockPosition> = ParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(index)
            writeInt(period)
        }
    }

    class ParcelCreator : Parcelable.Creator<MainBlockPosition> {

        /**
         * There is no presence flag here. MainBlockData writes one before calling this, so a null
         * position never reaches these reads.
         */
        override fun createFromParcel(parcel: Parcel) = MainBlockPosition(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MainBlockPosition>(size)
    }
}
