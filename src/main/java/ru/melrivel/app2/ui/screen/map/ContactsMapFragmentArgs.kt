/*
 * Carries the map screen's arguments (an array of MelrivelLatLng points, a zoom level and two
 * nullable names) to and from a Bundle. toBundle writes each field under a fixed string key and
 * fromBundle reads the same keys back, so the key strings in both methods must stay identical.
 * fromBundle requires all four keys to be present and throws IllegalArgumentException otherwise,
 * even for the nullable names. equals compares the array by identity while hashCode hashes its
 * contents.
 */
package ru.melrivel.app2.ui.screen.map

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class ContactsMapFragmentArgs(
    val coordinates: Array<MelrivelLatLng>,
    val zoom: Float,
    val vacancyName: String?,
    val companyName: String?
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "ComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The array is stored as Parcelable[], which fromBundle casts back element by element.
        result.putParcelableArray("coordinates", this.coordinates)
        result.putFloat("zoom", this.zoom)
        result.putString("vacancyName", this.vacancyName)
        result.putString("companyName", this.companyName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsMapFragmentArgs {
            // Setting the class loader first lets the Parcelable array unmarshal as MelrivelLatLng
            // instead of failing to find the class.
            bundle.classLoader = ContactsMapFragmentArgs::class.java.classLoader
            // Kept nullable so a present key holding null is told apart from a missing key; both
            // end in IllegalArgumentException, with different messages.
            val __coordinates : Array<MelrivelLatLng>?
            if (bundle.containsKey("coordinates")) {
                val coordinates = bundle.getParcelableArray("coordinates")
                __coordinates = if (coordinates != null) {
                    // getParcelableArray returns Array<Parcelable>, so each element is cast; a
                    // non-MelrivelLatLng entry throws ClassCastException here.
                    coordinates.map { it as MelrivelLatLng }.toTypedArray()
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"coordinates\" is missing and does not have an android:defaultValue")
            }
            if (__coordinates == null) {
                throw IllegalArgumentException("Argument \"coordinates\" is marked as non-null but was passed a null value.")
            }
            // Keys are checked in the order zoom, vacancyName, companyName, and the first missing
            // one decides the message; a name stored as null passes through as null.
            return if (bundle.containsKey("zoom")) {
                val zoom : Float
                zoom = bundle.getFloat("zoom")
                if (bundle.containsKey("vacancyName")) {
                    val vacancyName : String?
                    vacancyName = bundle.getString("vacancyName")
                    if (bundle.containsKey("companyName")) {
                        val companyName : String?
                        companyName = bundle.getString("companyName")
                        ContactsMapFragmentArgs(__coordinates, zoom, vacancyName, companyName)
                    } else {
                        throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"vacancyName\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zoom\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContactsMapFragmentArgs

        // Arrays are compared by reference, as in a generated data class equals
        if (coordinates !== other.coordinates) return false
        // Float compareTo rather than ==, so 0.0f and -0.0f count as different here and NaN equals
        // NaN.
        if (zoom.compareTo(other.zoom) != 0) return false
        if (vacancyName != other.vacancyName) return false
        if (companyName != other.companyName) return false

        return true
    }

    override fun hashCode(): Int {
        // Any two instances that equals accepts share the same array, so they always get the same
        // hash.
        var result = coordinates.contentHashCode()
        result = 31 * result + zoom.hashCode()
        // On a null String? Kotlin's hashCode gives 0, so an absent name adds 0 at this step.
        result = 31 * result + vacancyName.hashCode()
        result = 31 * result + companyName.hashCode()
        return result
    }
}
