/*
 * Carries a company suggestion as an id and a name that can be written to an Android Parcel and
 * rebuilt from it, with CREATOR reading the fields in the order writeToParcel writes them.
 */
package ru.melrivel.app2.components.models.suggester

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель подсказки компании
 *
 * @property id Идентификатор компании
 * @property name Название компании
 */
data class CompanySuggester(val id: Int, val name: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanySuggester> = CompanySuggesterCreator()
    }

    class CompanySuggesterCreator : Parcelable.Creator<CompanySuggester> {
        /**
         * The name is read as non-null, matching the non-null name that writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = CompanySuggester(parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CompanySuggester>(size)
    }
}
