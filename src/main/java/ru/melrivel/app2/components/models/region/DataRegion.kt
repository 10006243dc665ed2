/*
 * Flattens a region's id, name, subway flag, optional geopoint and domain into a Parcel, and
 * rebuilds it field by field in the same order. The geopoint is preceded by a 0/1 marker, so a
 * null point costs one int and the nested DataGeoPoint data is read only when present.
 */
package ru.melrivel.app2.components.models.region

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.location.DataGeoPoint

data class DataRegion(
    val id: Int,
    val name: String?,
    val hasSubway: Boolean,
    val geopoint: DataGeoPoint?,
    val domain: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataRegion> = RegionCreator()
    }

    class RegionCreator : Parcelable.Creator<DataRegion> {
        override fun createFromParcel(source: Parcel): DataRegion {
            val id = source.readInt()
            val name = source.readString()
            val hasSubway = source.readInt() != 0
            // Marker 1 hands the stream to DataGeoPoint.CREATOR, which must read exactly what
            // geopoint.writeToParcel wrote, or domain is read from the wrong position.
            val isNulGeo = source.readInt()
            val geo = if (isNulGeo == 0) null else DataGeoPoint.CREATOR.createFromParcel(source)
            val domain = source.readString()
            return DataRegion(id, name, hasSubway, geo, domain)
        }

        override fun newArray(size: Int): Array<DataRegion?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (hasSubway) 1 else 0)
        if (geopoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geopoint.writeToParcel(parcel, flags)
        }
        parcel.writeString(domain)
    }
}
