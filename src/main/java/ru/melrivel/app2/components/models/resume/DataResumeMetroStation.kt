/*
 * Parcels a metro station entry as an int id followed by a nullable name string. The Parcel
 * constructor reads them in that same order, so reordering one side without the other corrupts
 * every later field read from the parcel.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class DataResumeMetroStation(
    val id: Int,
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataResumeMetroStation> {
        override fun createFromParcel(parcel: Parcel): DataResumeMetroStation {
            return DataResumeMetroStation(parcel)
        }

        override fun newArray(size: Int): Array<DataResumeMetroStation?> {
            return arrayOfNulls(size)
        }
    }
}
