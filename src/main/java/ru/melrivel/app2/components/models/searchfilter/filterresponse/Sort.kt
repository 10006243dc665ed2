/*
 * Holds a search sort choice, a field and a direction that default to relevance descending, and
 * writes it to Android parcels by enum constant name rather than by JSON name.
 */
package ru.melrivel.app2.components.models.searchfilter.filterresponse

import android.os.Parcel
import android.os.Parcelable
import preinstall.MapSerializable

data class Sort(
    var field: SortField = SortField.RELEVANCE,
    var direction: SortDirection = SortDirection.DESC

) : Parcelable, MapSerializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field.name)
        parcel.writeString(direction.name)
    }

    companion object CREATOR : Parcelable.Creator<Sort> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; valueOf throws for a name
         * that matches no constant, and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): Sort {
            return Sort(
                field = SortField.valueOf(parcel.readString()!!),
                direction = SortDirection.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Sort?> {
            return arrayOfNulls(size)
        }
    }

}
