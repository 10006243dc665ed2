/*
 * Parcels a portfolio entry made of a required description, optional images and an optional link.
 * The images are written behind a 0/1 presence int and then delegated to DocumentImages, so the
 * link string comes after whatever that nested block wrote.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class Portfolio(
    val description: String,
    val images: DocumentImages?,
    val link: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        description = parcel.readString()!!,
        images = if (parcel.readInt() == 0) null else DocumentImages.createFromParcel(parcel),
        link = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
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

    companion object CREATOR : Parcelable.Creator<Portfolio> {
        override fun createFromParcel(parcel: Parcel): Portfolio {
            return Portfolio(parcel)
        }

        override fun newArray(size: Int): Array<Portfolio?> {
            return arrayOfNulls(size)
        }
    }
}
