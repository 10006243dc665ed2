/*
 * Parcels one contact value with its id and a three-state confirmation flag, reading the fields
 * back in the order they are written.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class ContactsData(
    val id: Int,
    val value: String?,
    val isConfirmed: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        value = parcel.readString(),
        isConfirmed = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(value)
        if (isConfirmed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isConfirmed) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactsData> {
        override fun createFromParcel(parcel: Parcel): ContactsData = ContactsData(parcel)

        override fun newArray(size: Int): Array<ContactsData?> = arrayOfNulls(size)
    }
}
