package ru.melrivel.app2.components.models.image

import android.os.Parcel
import android.os.Parcelable

/**
 * An uploaded image (photo, avatar) by the URLs of its original, small and medium sizes; parcelled
 * in that order.
 */
data class Image(
    val urlOriginal: String?,
    val urlSmall: String?,
    val urlMedium: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlOriginal)
        parcel.writeString(urlSmall)
        parcel.writeString(urlMedium)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Image>(size)
    }
}
