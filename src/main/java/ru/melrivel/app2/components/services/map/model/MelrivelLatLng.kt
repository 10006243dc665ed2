/*
 * Holds a latitude and longitude pair of doubles with value equality. It can be sent either
 * through a Parcel via CREATOR or through Java serialization.
 */
package ru.melrivel.app2.components.services.map.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class MelrivelLatLng constructor(
    val latitude: Double,
    val longitude: Double,
) : Parcelable, Serializable {

    override fun describeContents(): Int =
        0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelrivelLatLng) return false
        // compareTo makes NaN equal to itself and keeps 0.0 and -0.0 apart, which stays consistent
        // with the hashCode of Double.
        return (latitude.compareTo(other.latitude) == 0) &&
                longitude.compareTo(other.longitude) == 0
    }

    override fun hashCode(): Int =
        31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String =
        "MelrivelLatLng(latitude=$latitude, longitude=$longitude)"

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads the values in this same order. Kotlin evaluates arguments from
        // left to right, so the first readDouble fills latitude.
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MelrivelLatLng> =
            LatLngCreator()
    }

    class LatLngCreator : Parcelable.Creator<MelrivelLatLng> {

        override fun createFromParcel(parcel: Parcel): MelrivelLatLng =
            MelrivelLatLng(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<MelrivelLatLng?> =
            arrayOfNulls(size)
    }
}
