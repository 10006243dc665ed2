/*
 * Parcelable pair of a notification name and an integer id, written as a string then an int and
 * read back by CREATOR in that order.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment.item

import android.os.Parcel
import android.os.Parcelable

internal data class NotificationItemData(val name: String, val id: Int) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(id)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationItemData> {
            // The !! throws NullPointerException if the parcel holds a null string where the name
            // should be.
            override fun createFromParcel(parcel: Parcel) =
                NotificationItemData(parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<NotificationItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
