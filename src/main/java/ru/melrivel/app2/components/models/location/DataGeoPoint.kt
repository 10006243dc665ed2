/*
 * Stores a coordinate pair as two doubles in a Parcel and restores it.
 */
package ru.melrivel.app2.components.models.location

import android.os.Parcel
import android.os.Parcelable

/**
 * A latitude and longitude pair in degrees, parcelled as latitude then longitude.
 */
data class DataGeoPoint(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Latitude goes first; createFromParcel reads the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<DataGeoPoint> {
        /**
         * The arguments are evaluated left to right, so the first double read becomes the
         * latitude.
         */
        override fun createFromParcel(parcel: Parcel) = DataGeoPoint(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<DataGeoPoint>(size)
    }
}
