/*
 * Reads profile-education navigation arguments from a Bundle, with both arguments optional. An
 * absent index falls back to 0 and an absent source to null, matching the constructor defaults.
 */
package app.profile.ui

import android.os.Bundle
import navargs.NavArgsHelper
import androidx.navigation.NavArgs

data class ProfileEducationFragmentArgs(
    val educationIndex: Int = 0,
    val source: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEducationFragmentArgs {
            // The helper also prepares the bundle for this class before reporting whether the
            // index key is present.
            val educationIndex = if (NavArgsHelper.prepareAndContains(
                    bundle,
                    "bundle",
                    ProfileEducationFragmentArgs::class.java,
                    "educationIndex"
                )
            ) {
                bundle.getInt("educationIndex")
            } else {
                0
            }

            // An absent key and a stored null string both give a null source.
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else {
                null
            }

            return ProfileEducationFragmentArgs(educationIndex, source)
        }
    }
}
