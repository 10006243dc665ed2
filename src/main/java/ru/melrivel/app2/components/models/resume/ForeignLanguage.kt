/*
 * Describes a foreign language with an optional proficiency level, exposing its id and name
 * through NamedItem and parceling itself for Android transfers. The level is nested by delegating
 * to LanguageLevel's parceling after a 0/1 presence int. Reader and writer must agree on the order
 * id, name, flag, level.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable
import items.NamedItem
import ru.melrivel.app2.components.models.language.LanguageLevel

data class ForeignLanguage(
    val id: Int,
    val name: String,
    val level: LanguageLevel?
) : NamedItem(id, name), Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        level = if (parcel.readInt() == 0) {
            null
        } else {
            LanguageLevel.CREATOR.createFromParcel(parcel)
        },
    )

    /**
     * Satisfies NamedItem by returning the same id and name that were passed to its constructor.
     */
    override fun itemId(): Int {
        return id
    }

    override fun itemName(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            level.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForeignLanguage> {
        override fun createFromParcel(parcel: Parcel): ForeignLanguage {
            return ForeignLanguage(parcel)
        }

        override fun newArray(size: Int): Array<ForeignLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
