package ru.melrivel.app2.components.models.language

import android.os.Parcel
import android.os.Parcelable

/**
 * A level of proficiency in a foreign language, parcelled as id then name.
 */
data class LanguageLevel(
    val id: Int,
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LanguageLevel> {
        override fun createFromParcel(parcel: Parcel) = LanguageLevel(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<LanguageLevel>(size)
    }
}
