/*
 * Describes a city for the search filter, with its region id, subway flag and geo point, and
 * parcels it field by field. The Parcel constructor, reached through CREATOR, must read in exactly
 * the order writeToParcel writes, and default() supplies a fixed fallback city.
 */
package ru.melrivel.app2.components.models.searchfilter.filter.city

import android.os.Parcel
import android.os.Parcelable

import ru.melrivel.app2.components.models.location.DataGeoPoint

data class FilterCity(
    val name: String,
    val regionId: Int,
    val hasSubway: Boolean,
    val geoPoint: DataGeoPoint
) : Parcelable {
    /**
     * For hasSubway, any non-zero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        DataGeoPoint.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(regionId)
        parcel.writeInt(if (hasSubway) 1 else 0)
        // The geo point is written inline with no presence marker, so the constructor calls
        // DataGeoPoint's CREATOR directly; this works because geoPoint is non-null.
        geoPoint.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FilterCity> {
        override fun createFromParcel(parcel: Parcel): FilterCity {
            return FilterCity(parcel)
        }

        override fun newArray(size: Int): Array<FilterCity?> {
            return arrayOfNulls(size)
        }

        /**
         * The city used when none could be determined: Moscow, region 3 (as FilterCityStorage's
         * defaults).
         */
        fun default(): FilterCity = FilterCity("Москва", 3, true, DataGeoPoint(55.751244, 37.618423))
    }
}
