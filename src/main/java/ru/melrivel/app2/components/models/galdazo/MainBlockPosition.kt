/*
 * Holds two plain ints, index and period, which are written and read as two consecutive ints.
 */
package ru.melrivel.app2.components.models.galdazo

import android.os.Parcel
import android.os.Parcelable

data class MainBlockPosition(
    val index: Int,
    val period: Int
) : Parcelable {

    /**
     * No flags are needed because both fields are non-null, and MainBlockData writes the presence
     * flag for the whole position.
     */
    constructor(parcel: Parcel) : this(
        index = with(parcel) { readInt() },
        period = with(parcel) { readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(period)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainBlockPosition> {
        override fun createFromParcel(parcel: Parcel): MainBlockPosition {
            return MainBlockPosition(parcel)
        }

        override fun newArray(size: Int): Array<MainBlockPosition?> {
            return arrayOfNulls(size)
        }
    }
}
