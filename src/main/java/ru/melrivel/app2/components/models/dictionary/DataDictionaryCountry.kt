/*
 * Carries a dictionary country's id, name and permission flag through a Parcel, in the same layout
 * as DataCountry: an int id, a string name, then the flag as 1 or 0.
 */
package ru.melrivel.app2.components.models.dictionary

import android.os.Parcel
import android.os.Parcelable

data class DataDictionaryCountry(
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
        dest.writeInt(if (isPermissionRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataDictionaryCountry?> =
            object : Parcelable.Creator<DataDictionaryCountry?> {
                // Kotlin evaluates the arguments left to right, so the reads happen in write
                // order: id, name, then flag. The !! throws if the name slot holds null.
                override fun createFromParcel(source: Parcel) = DataDictionaryCountry(
                    source.readInt(),
                    source.readString()!!,
                    source.readInt() != 0,
                )

                override fun newArray(size: Int): Array<DataDictionaryCountry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
