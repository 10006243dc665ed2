/*
 * Reads the suggest screen's navigation arguments from a Bundle. Each of title, query and
 * coordinates must be present as a key, and a missing key throws rather than falling back to a
 * default. Title and query must also be non-null, while coordinates may hold null.
 */
package app.location.suggest

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class LocationSuggestFragmentArgs(
  val title: String,
  val query: String,
  val coordinates: MelrivelLatLng?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationSuggestFragmentArgs {
      // Set before any value is read, so the parcelable coordinates value is unmarshalled with
      // this class's loader.
      bundle.classLoader = LocationSuggestFragmentArgs::class.java.classLoader
        val __title : String?
        if (bundle.containsKey("title")) {
            __title = bundle.getString("title")
            // A present key holding null is rejected just like a missing key, since title is
            // non-null.
            if (__title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
        } else {
          throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }

        val __query : String?
        if (bundle.containsKey("query")) {
            __query = bundle.getString("query")
            if (__query == null) {
                throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
            }
        } else {
          throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
        }

        val __coordinates : MelrivelLatLng?
        if (bundle.containsKey("coordinates")) {
          if (Parcelable::class.java.isAssignableFrom(MelrivelLatLng::class.java) ||
                  Serializable::class.java.isAssignableFrom(MelrivelLatLng::class.java)) {
            // Coordinates may be null here, because only the key itself is required.
            __coordinates = bundle.get("coordinates") as MelrivelLatLng?
          } else {
            throw UnsupportedOperationException(MelrivelLatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
        } else {
          // Although coordinates is nullable, the caller must still put the key, for instance with
          // a null value.
          throw IllegalArgumentException("Required argument \"coordinates\" is missing and does not have an android:defaultValue")
        }

        return LocationSuggestFragmentArgs(__title, __query, __coordinates)
    }
  }
}
