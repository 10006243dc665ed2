/*
 * Parcels a driver licence entry as an id, a name and an optional description, and reads them back
 * in that order.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class DriverLicense(
    val id: Int,
    val name: String,
    val description: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverLicense> {
        override fun createFromParcel(parcel: Parcel): DriverLicense {
            return DriverLicense(parcel)
        }

        override fun newArray(size: Int): Array<DriverLicense?> {
            return arrayOfNulls(size)
        }
    }
}
