/*
 * Navigation arguments for the native-language suggester screen: a required IntArray of foreign
 * language ids and an optional query string. fromBundle reads both from a Bundle and fails with
 * IllegalArgumentException when the ids are missing or null.
 */
package app.language2

import android.os.Bundle
import androidx.navigation.NavArgs

data class NativeLanguageSuggesterFragmentArgs(
    val foreignLanguageIds: IntArray,
    val query: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NativeLanguageSuggesterFragmentArgs {
            bundle.classLoader = NativeLanguageSuggesterFragmentArgs::class.java.classLoader
            // The query is optional: an absent key gives null, and a key stored with null also
            // gives null.
            val __query: String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            val __foreignLanguageIds: IntArray
            if (bundle.containsKey("foreignLanguageIds")) {
                val foreignLanguageIds = bundle.getIntArray("foreignLanguageIds")
                // A present key mapped to null is rejected, so foreignLanguageIds is never null.
                if (foreignLanguageIds != null) {
                    __foreignLanguageIds = foreignLanguageIds
                } else {
                    throw IllegalArgumentException("Argument \"foreignLanguageIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"foreignLanguageIds\" is missing and does not have an android:defaultValue")
            }
            return NativeLanguageSuggesterFragmentArgs(
                __foreignLanguageIds,
                __query
            )
        }
    }
}
