/*
 * Models one selectable filter option with an id, a name, a selected flag (also handed to
 * Selected) and an optional count. It parcels them in the order id, name, selected, count.
 */
package ru.melrivel.app2.components.models.searchfilter.filterresponse

import ru.melrivel.app2.components.models.Selected

import android.os.Parcel
import android.os.Parcelable

data class FilterData(
    val id: Int,
    val name: String,
    override var selected: Boolean = false,
    val count: Int? = null,
) : Selected(selected), Parcelable {

    override fun toString(): String {
        return "FilterData(id=$id, name=$name, selected=$selected, count=$count)"
    }

    /**
     * Equality and hashCode use only id. Two options with the same id but a different name,
     * selected or count are therefore equal, for example in set or list lookups.
     */
    override fun equals(other: Any?): Boolean {
        return other is FilterData && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (selected) 1 else 0)
        // count is written as a presence flag followed by the value: 5 writes 1 then 5, and null
        // writes only 0. This matches the constructor, which reads the value only after a non-zero
        // flag.
        with(count) {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            return FilterData(parcel)
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }
}
