/*
 * Represents a native language as a plain id and name, exposes both through NamedItem overrides,
 * and parcels them as an int followed by a string.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable
import items.NamedItem

data class NativeLanguage(val id: Int, val name: String) : NamedItem(id, name), Parcelable {
    /**
     * Reads id then name, matching writeToParcel; a null name string makes !! throw
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun itemId(): Int {
        return id
    }

    override fun itemName(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NativeLanguage> {
        override fun createFromParcel(parcel: Parcel): NativeLanguage {
            return NativeLanguage(parcel)
        }

        override fun newArray(size: Int): Array<NativeLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
