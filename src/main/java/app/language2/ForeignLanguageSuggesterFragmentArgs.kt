/*
 * Holds the navigation arguments of a foreign-language suggester screen and rebuilds them from a
 * Bundle in fromBundle. The arguments are a required array of selected ForeignLanguage values and
 * a required native language id. A missing key, or a null array under the key, throws
 * IllegalArgumentException.
 */
package app.language2

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.resume.ForeignLanguage

data class ForeignLanguageSuggesterFragmentArgs(
    val selectedLanguages: Array<out ForeignLanguage>,
    val nativeLanguageId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForeignLanguageSuggesterFragmentArgs {
            // The bundle's class loader is set first so getParcelableArray can unmarshal
            // ForeignLanguage parcelables.
            bundle.classLoader = ForeignLanguageSuggesterFragmentArgs::class.java.classLoader
            val __selectedLanguages: Array<out ForeignLanguage>?
            if (bundle.containsKey("selectedLanguages")) {
                val selectedLanguages = bundle.getParcelableArray("selectedLanguages")
                if (selectedLanguages != null) {
                    // getParcelableArray yields Array<Parcelable>, so the elements are copied into
                    // a typed array. A cast throws ClassCastException if any element is another
                    // Parcelable type.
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
            if (bundle.containsKey("nativeLanguageId")) {
                __nativeLanguageId = bundle.getInt("nativeLanguageId")
            } else {
                throw IllegalArgumentException("Required argument \"nativeLanguageId\" is missing and does not have an android:defaultValue")
            }
            return ForeignLanguageSuggesterFragmentArgs(
                __selectedLanguages,
                __nativeLanguageId
            )
        }
    }
}
