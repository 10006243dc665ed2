/*
 * Carries a country's id, name and permission flag through a Parcel. writeToParcel writes the id,
 * then the name, then the flag, and createFromParcel reads them back in that same order.
 */
package ru.melrivel.app2.components.models.country

import android.os.Parcel
import android.os.Parcelable

data class DataCountry(
    val id: Int,
    val name: String,
    val isPermissionRequired: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The Boolean is stored as 1 or 0; on read, any nonzero int gives true.
        dest.writeInt(if (isPermissionRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataCountry?> = object : Parcelable.Creator<DataCountry?> {
            override fun createFromParcel(source: Parcel): DataCountry {

                val id = source.readInt()
                // The !! throws if a null string sits at this position; writeToParcel always
                // writes the non-null name here.
                val name = source.readString()!!
                val needPermission = source.readInt() != 0

                return DataCountry(id, name, needPermission)
            }

            override fun newArray(size: Int): Array<DataCountry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
