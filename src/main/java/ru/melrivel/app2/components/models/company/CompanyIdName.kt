/*
 * Carries a company id and name through an Android Parcel, writing and reading them in one fixed
 * order: id, then name.
 */
package ru.melrivel.app2.components.models.company

import android.os.Parcel
import android.os.Parcelable

data class CompanyIdName(
    val id: Int,
    val name: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CompanyIdName> {
            // The !! throws if the name string read back is null; writeToParcel never writes one,
            // since name is non-null.
            override fun createFromParcel(parcel: Parcel) = CompanyIdName(
                id = parcel.readInt(),
                name = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CompanyIdName?> = arrayOfNulls(size)
        }
    }
}
