/*
 * Carries a rating category through an Android Parcel as an int id followed by three nullable
 * strings. Both sides use the same order, so reordering only one side would shift every field.
 */
package ru.melrivel.app2.components.models.company

import android.os.Parcel
import android.os.Parcelable

data class CompanyRatingCategory(
    val id: Int,
    val name: String?,
    val description: String?,
    val alternativeDescription: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // writeString accepts null and readString returns it, so the nullable text fields need no
        // presence flag.
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(alternativeDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CompanyRatingCategory> {
            override fun createFromParcel(parcel: Parcel) = CompanyRatingCategory(
                id = parcel.readInt(),
                name = parcel.readString(),
                description = parcel.readString(),
                alternativeDescription = parcel.readString()
            )

            override fun newArray(size: Int): Array<CompanyRatingCategory?> = arrayOfNulls(size)
        }
    }
}
