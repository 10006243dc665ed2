/*
 * Pairs a display name with an integer id as a Parcelable so the pair can travel inside Android
 * bundles or intents.
 */
package ru.melrivel.app2.features.profile.settings.domain.entity

import android.os.Parcel
import android.os.Parcelable

public data class NotificationItemData(
    public val name: String,
    public val id: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(id)
    }

    public companion object CREATOR : Parcelable.Creator<NotificationItemData> {
        override fun createFromParcel(parcel: Parcel): NotificationItemData {
            // Reads the string before the int, mirroring writeToParcel; the non-null name is what
            // was written, which is why the string read is asserted non-null.
            return NotificationItemData(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<NotificationItemData?> {
            return arrayOfNulls(size)
        }
    }
}
