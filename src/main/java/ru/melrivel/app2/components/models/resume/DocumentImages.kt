/*
 * Holds three optional image URLs and parcels them as three strings in the fixed order original,
 * small, medium. It writes no presence flag of its own; Certificate and Portfolio write one before
 * calling writeToParcel here, so the nested read must start exactly at these strings.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class DocumentImages(
    val urlOriginal: String?,
    val urlSmall: String?,
    val urlMedium: String?
) : Parcelable {
    constructor(parcel: Parcel) : this (
        urlOriginal = parcel.readString(),
        urlSmall = parcel.readString(),
        urlMedium = parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlOriginal)
        parcel.writeString(urlSmall)
        parcel.writeString(urlMedium)
    }

    companion object CREATOR : Parcelable.Creator<DocumentImages> {
        override fun createFromParcel(parcel: Parcel): DocumentImages {
            return DocumentImages(parcel)
        }

        override fun newArray(size: Int): Array<DocumentImages?> {
            return arrayOfNulls(size)
        }
    }
}
