/*
 * Rebuilds the subway suggest screen's single required argument, dataObject, from a Bundle, and
 * throws IllegalArgumentException when it is missing or null.
 */
package app.search.subway

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.search.domain.entity.SubwaySuggestObject

data class SubwaySuggestFragmentArgs(
    val dataObject: SubwaySuggestObject
) : NavArgs {

    companion object {
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubwaySuggestFragmentArgs {
            // Lets the Bundle find the app's own classes when it unmarshals the stored object.
            bundle.setClassLoader(SubwaySuggestFragmentArgs::class.java.classLoader)
            val __dataObject: SubwaySuggestObject?
            if (bundle.containsKey("dataObject")) {
                // The declared type is checked, not the stored value, so a SubwaySuggestObject
                // that is neither Parcelable nor Serializable ends in
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SubwaySuggestObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(SubwaySuggestObject::class.java)
                ) {
                    // A stored null counts as an error because the property is non-null.
                    __dataObject = bundle.get("dataObject") as SubwaySuggestObject?
                    if (__dataObject == null) {
                        throw IllegalArgumentException("Argument \"dataObject\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SubwaySuggestObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so the key is mandatory.
                throw IllegalArgumentException("Required argument \"dataObject\" is missing and does not have an android:defaultValue")
            }
            return SubwaySuggestFragmentArgs(__dataObject)
        }
    }
}
