/*
 * Holds the contacts map screen's arguments and rebuilds them from a Bundle. fromBundle throws
 * IllegalArgumentException when any of the four keys is absent. It also rejects null coordinates.
 * vacancyName and companyName may be stored as null.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

/**
 * As with any array in a Kotlin data class, equals and hashCode compare coordinates by reference,
 * not by content.
 */
data class ContactsMapFragmentArgs(
    val coordinates: Array<MelrivelLatLng>,
    val zoom: Float,
    val vacancyName: String?,
    val companyName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsMapFragmentArgs {
            // Setting the class loader lets the bundle unparcel MelrivelLatLng values.
            bundle.classLoader = ContactsMapFragmentArgs::class.java.classLoader
            // Null only when the key holds null or a value that is not a Parcelable array;
            // requireNotNull then rejects it.
            val _coordinates : Array<MelrivelLatLng>?
            if (bundle.containsKey("coordinates")) {
                // Every element is cast to MelrivelLatLng, so an element of any other type throws
                // ClassCastException.
                _coordinates = bundle.getParcelableArray("coordinates")?.map { it as MelrivelLatLng }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"coordinates\" is missing and does not have an android:defaultValue")
            }
            val coordinates = requireNotNull(_coordinates) {
                "Argument \"coordinates\" is marked as non-null but was passed a null value."
            }
            // getFloat returns 0f for a missing key, so presence is checked first to tell absent
            // from zero.
            val zoom = if (bundle.containsKey("zoom")) {
                bundle.getFloat("zoom")
            } else {
                throw IllegalArgumentException("Required argument \"zoom\" is missing and does not have an android:defaultValue")
            }
            // The key must exist, but a present key holding null gives a null vacancyName.
            val vacancyName = if (bundle.containsKey("vacancyName")) {
                bundle.getString("vacancyName")
            } else {
                throw IllegalArgumentException("Required argument \"vacancyName\" is missing and does not have an android:defaultValue")
            }

            val companyName = if (bundle.containsKey("companyName")) {
                bundle.getString("companyName")
            } else {
                throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
            }
            return ContactsMapFragmentArgs(
                coordinates = coordinates,
                zoom = zoom,
                vacancyName = vacancyName,
                companyName = companyName
            )
        }
    }
}
