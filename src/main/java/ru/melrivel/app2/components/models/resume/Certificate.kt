/*
 * Serializes a certificate entry (optional id, name, year, optional images and optional link) to
 * and from an Android Parcel so it can be passed between components. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. The nullable id and images are each
 * preceded by a 0/1 presence int.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class Certificate(
    val id: Int?,
    val name: String,
    val year: Int,
    val images: DocumentImages?,
    val link: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else DocumentImages.createFromParcel(parcel),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 5 is written as ints 1 then 5, while null is a single 0, so the reader knows
        // whether a second int follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeInt(year)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Certificate> {
        override fun createFromParcel(parcel: Parcel): Certificate {
            return Certificate(parcel)
        }

        override fun newArray(size: Int): Array<Certificate?> {
            return arrayOfNulls(size)
        }
    }
}
