/*
 * Pairs a value with a selected flag and makes the pair Parcelable, with equality, hashing,
 * toString and copy written by hand in data-class style. Parcel.writeValue writes the value, so it
 * must be a type Parcel can write; the flag is written as an int.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.os.Parcel
import android.os.Parcelable

/**
 * Обертка для хранения информации о выбранности объекта из списка
 */

class SelectableData<T>(
    val data: T,
    val isSelected: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableData<*>) return false
        if (data != other.data) return false
        return this.isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        // Uses the data-class scheme of multiplying by 31; null data hashes as 0.
        return (data?.hashCode() ?: 0) * 31 + isSelected.hashCode()
    }

    override fun toString(): String =
        "SelectableData(data=$data, isSelected=$isSelected)"

    fun copy(data: T = this.data, isSelected: Boolean = this.isSelected): SelectableData<T> =
        SelectableData(data, isSelected)

    /**
     * The write order must match createFromParcel: value first, then flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(data)
        out.writeInt(if (isSelected) 1 else 0)
    }

    class SelectableDataCreator<T> : Parcelable.Creator<SelectableData<T>> {
        /**
         * Any nonzero int reads back as selected, and the cast to T is unchecked.
         */
        override fun createFromParcel(parcel: Parcel): SelectableData<T> = SelectableData(
            parcel.readValue(SelectableData::class.java.classLoader) as T,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SelectableData<T>?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable lookup needs; its type
         * parameter is Any.
         */
        @JvmField
        val CREATOR = SelectableDataCreator<Any>()
    }

}
