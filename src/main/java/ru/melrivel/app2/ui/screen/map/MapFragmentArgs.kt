/*
 * Carries the map screen's navigation arguments and converts them to and from a Bundle under the
 * keys coordinates, zoom, vacancyName and companyName. toBundle always writes all four keys, so
 * its output is accepted by fromBundle. A bundle missing any key, or holding a null coordinates
 * array, is rejected with IllegalArgumentException.
 */
package ru.melrivel.app2.ui.screen.map

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class MapFragmentArgs(
    val coordinates: Array<MelrivelLatLng>,
    val zoom: Float,
    val vacancyName: String?,
    val companyName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("coordinates", this.coordinates)
        result.putFloat("zoom", this.zoom)
        result.putString("vacancyName", this.vacancyName)
        result.putString("companyName", this.companyName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // Without this class loader the parcelable array cannot be unmarshalled into
            // MelrivelLatLng.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val __coordinates: Array<MelrivelLatLng>?
            if (bundle.containsKey("coordinates")) {
                // Each element is cast to MelrivelLatLng, so an array holding another Parcelable
                // type throws ClassCastException.
                __coordinates = bundle.getParcelableArray("coordinates")?.map {
                    it as MelrivelLatLng
                }?.toTypedArray()
                // Reached when the key exists but maps to a null array.
                if (__coordinates == null) {
                    throw IllegalArgumentException("Argument \"coordinates\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coordinates\" is missing and does not have an android:defaultValue")
            }
            val __zoom: Float
            if (bundle.containsKey("zoom")) {
                // The containsKey check above means a missing zoom throws instead of silently
                // becoming getFloat's fallback of 0.
                __zoom = bundle.getFloat("zoom")
            } else {
                throw IllegalArgumentException("Required argument \"zoom\" is missing and does not have an android:defaultValue")
            }
            val __vacancyName: String?
            if (bundle.containsKey("vacancyName")) {
                __vacancyName = bundle.getString("vacancyName")
            } else {
                throw IllegalArgumentException("Required argument \"vacancyName\" is missing and does not have an android:defaultValue")
            }
            val __companyName: String?
            if (bundle.containsKey("companyName")) {
                __companyName = bundle.getString("companyName")
            } else {
                throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
            }
            return MapFragmentArgs(__coordinates, __zoom, __vacancyName, __companyName)
        }
    }
}
