/*
 * Argument holder for the region suggester screen: an optional query, null by default, restored
 * from a Bundle by fromBundle.
 */
package common

import androidx.navigation.NavArgs
import android.os.Bundle

data class CreateResumeRegionSuggesterFragmentArgs(
    val query: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateResumeRegionSuggesterFragmentArgs {
            bundle.classLoader = CreateResumeRegionSuggesterFragmentArgs::class.java.classLoader
            var __query : String? = null
            // A missing key leaves query null, and so does a key stored with a null value.
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            }
            return CreateResumeRegionSuggesterFragmentArgs(query = __query)
        }
    }
}
