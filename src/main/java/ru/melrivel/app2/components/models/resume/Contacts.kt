/*
 * Parcels two optional contact entries, email then phone, by delegating each present entry to
 * ContactsData's own parceling. Each slot starts with a 0/1 presence int so the reader can skip
 * absent entries. Both entries default to null.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class Contacts(
    val email: ContactsData? = null,
    val phone: ContactsData? = null
) : Parcelable {
    /**
     * The email flag and its payload must be read completely before the phone flag, mirroring
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        email = if (parcel.readInt() == 0) {
            null
        } else {
            ContactsData.createFromParcel(parcel)
        },
        phone = if (parcel.readInt() == 0) {
            null
        } else {
            ContactsData.createFromParcel(parcel)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (email == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            email.writeToParcel(parcel, flags)
        }
        // The phone block is written only after the whole email block, so the reader's positions
        // line up.
        if (phone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            phone.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contacts> {
        override fun createFromParcel(parcel: Parcel): Contacts {
            return Contacts(parcel)
        }

        override fun newArray(size: Int): Array<Contacts?> {
            return arrayOfNulls(size)
        }
    }
}
