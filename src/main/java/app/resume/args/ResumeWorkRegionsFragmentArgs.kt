/*
 * Reads the required workRegions navigation argument from a Bundle and throws instead of falling
 * back to a default.
 */
package app.resume.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.resume.WorkRegions

data class ResumeWorkRegionsFragmentArgs(
    val workRegions: WorkRegions,
) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeWorkRegionsFragmentArgs {
            bundle.setClassLoader(ResumeWorkRegionsFragmentArgs::class.java.classLoader)
            val workRegions: WorkRegions
            if (bundle.containsKey("workRegions")) {
                val bundleWorkRegionsValue: WorkRegions?
                if (Parcelable::class.java.isAssignableFrom(WorkRegions::class.java) || Serializable::class.java.isAssignableFrom(WorkRegions::class.java)) {
                    // This line runs only when WorkRegions is Parcelable or Serializable, because
                    // otherwise the else branch throws UnsupportedOperationException before any
                    // read.
                    bundleWorkRegionsValue = bundle.get("workRegions") as WorkRegions?
                } else {
                    throw UnsupportedOperationException(WorkRegions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, so the
                // returned args always hold a non-null WorkRegions.
                if (bundleWorkRegionsValue == null) {
                    throw IllegalArgumentException("Argument \"workRegions\" is marked as non-null but was passed a null value.")
                }
                workRegions = bundleWorkRegionsValue
            } else {
                // There is no default, so every caller must put workRegions in the bundle.
                throw IllegalArgumentException("Required argument \"workRegions\" is missing and does not have an android:defaultValue")
            }
            return ResumeWorkRegionsFragmentArgs(workRegions)
        }
    }
}
