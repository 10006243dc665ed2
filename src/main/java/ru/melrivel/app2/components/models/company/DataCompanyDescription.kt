/*
 * Wraps one nullable description text for Parcel transfer; DataCompany writes and reads these
 * inline as elements of its description list.
 */
package ru.melrivel.app2.components.models.company

import android.os.Parcel
import android.os.Parcelable

data class DataCompanyDescription(
    val lastApprovedDescription: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One possibly null string is the whole parcel form, so reading it back consumes exactly
        // one entry.
        dest.writeString(lastApprovedDescription)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DataCompanyDescription> {
            override fun createFromParcel(parcel: Parcel) = DataCompanyDescription(
                lastApprovedDescription = parcel.readString()
            )

            override fun newArray(size: Int): Array<DataCompanyDescription?> = arrayOfNulls(size)
        }
    }
}
