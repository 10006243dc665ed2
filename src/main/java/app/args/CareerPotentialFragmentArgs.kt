/*
 * Reads the required career potential data argument from a navigation Bundle into a typed args
 * object.
 */
package app.args

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import navargs.NavArgsHelper
import java.io.Serializable
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData

data class CareerPotentialFragmentArgs(
    val careerPotentialData: CareerPotentialData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CareerPotentialFragmentArgs {
            val variable: CareerPotentialData
            // Without the key, the argument counts as missing, because it has no default, and an
            // IllegalArgumentException is thrown.
            if (NavArgsHelper.prepareAndContains(bundle, "bundle", CareerPotentialFragmentArgs::class.java, "careerPotentialData")) {
                // Only Parcelable or Serializable types can be read from the Bundle here, and any
                // other type fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CareerPotentialData::class.java) || Serializable::class.java.isAssignableFrom(
                        CareerPotentialData::class.java
                    )
                ) {
                    // A key that is present but holds null is rejected, because the field is
                    // non-null.
                    variable = bundle["careerPotentialData"] as CareerPotentialData?
                        ?: throw IllegalArgumentException("Argument \"careerPotentialData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        CareerPotentialData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"careerPotentialData\" is missing and does not have an android:defaultValue")
            }
            return CareerPotentialFragmentArgs(
                careerPotentialData = variable
            )
        }
    }
}
