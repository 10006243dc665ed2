/*
 * Holds whether the bottom bar shows a favourite badge, and is Parcelable so it can be kept in
 * saved state.
 */
package ru.melrivel.app2.components.ui.mvvm.bottombar

import android.os.Parcel
import android.os.Parcelable

data class BottomBarState(val favoriteBadge: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (favoriteBadge) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomBarState> = object : Parcelable.Creator<BottomBarState> {
            // Any nonzero int reads back as true, which matches the 1 or 0 that writeToParcel
            // writes.
            override fun createFromParcel(parcel: Parcel) = BottomBarState(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<BottomBarState?> = arrayOfNulls(size)
        }
    }

}
