/*
 * Parses the navigation arguments of the V2 suggester screen from a Bundle and keeps them as a
 * data class. It needs the array of already selected ForeignLanguage values and the native
 * language id. Each key is checked with containsKey before it is read, and an absent key throws
 * IllegalArgumentException, as does a null array.
 */
package app.language2

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.resume.ForeignLanguage

data class ForeignLanguageSuggesterFragmentV2Args(
    val selectedLanguages: Array<out ForeignLanguage>,
    val nativeLanguageId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForeignLanguageSuggesterFragmentV2Args {
            // Without this loader the bundle may not find the ForeignLanguage class while
            // unparcelling.
            bundle.classLoader = ForeignLanguageSuggesterFragmentV2Args::class.java.classLoader
            val __selectedLanguages: Array<out ForeignLanguage>?
            if (bundle.containsKey("selectedLanguages")) {
                val selectedLanguages = bundle.getParcelableArray("selectedLanguages")
                if (selectedLanguages != null) {
                    // Builds an Array<ForeignLanguage> of the same size by casting element by
                    // element.
                    __selectedLanguages = Array(selectedLanguages.size) {
                        selectedLanguages[it] as ForeignLanguage
                    }
                } else {
                    throw IllegalArgumentException("Argument \"selectedLanguages\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedLanguages\" is missing and does not have an android:defaultValue")
            }
            val __nativeLanguageId: Int
            // getInt would silently return 0 for an absent key, which is why presence is checked
            // first.
            if (bundle.containsKey("nativeLanguageId")) {
                __nativeLanguageId = bundle.getInt("nativeLanguageId")
            } else {
                throw IllegalArgumentException("Required argument \"nativeLanguageId\" is missing and does not have an android:defaultValue")
            }
            return ForeignLanguageSuggesterFragmentV2Args(
                __selectedLanguages,
                __nativeLanguageId
            )
        }
    }
}
