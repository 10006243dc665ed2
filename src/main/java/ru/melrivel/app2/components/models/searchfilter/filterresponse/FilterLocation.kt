/*
 * Holds the mutable location part of a search filter, defaulting to Москва with region 3 and the
 * given coordinates. It parcels its fields starting with the nested geo point, and the Parcel
 * constructor must mirror writeToParcel's order.
 */
package ru.melrivel.app2.components.models.searchfilter.filterresponse

import android.os.Parcel
import android.os.Parcelable

import ru.melrivel.app2.components.models.location.DataGeoPoint

data class FilterLocation(
    var geopoint: DataGeoPoint = DataGeoPoint(55.751244, 37.618423),
    var type: String? = null,
    var name: String = "Москва",
    var regionId: Int = 3,
    var address: String? = null,
    var maxDistance: Int? = null,
    var hasSubway: Boolean = true
) : Parcelable {
    /**
     * type and address may be null strings, while name is read with !! because its non-null value
     * is always written.
     */
    constructor(parcel: Parcel) : this(
        DataGeoPoint.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        geopoint.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeInt(regionId)
        parcel.writeString(address)
        // maxDistance uses a presence flag: 500 writes 1 then 500, and null writes only 0, so the
        // constructor reads no value after it.
        with(maxDistance) {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        // hasSubway comes after the optional distance, so the flag scheme above must stay in step
        // with the reader.
        parcel.writeInt(if (hasSubway) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterLocation> {
        override fun createFromParcel(parcel: Parcel): FilterLocation {
            return FilterLocation(parcel)
        }

        override fun newArray(size: Int): Array<FilterLocation?> {
            return arrayOfNulls(size)
        }
    }
}
