/*
 * Navigation arguments with an optional query string that fromBundle can restore from a Bundle.
 */
package app.experience.args

import android.os.Bundle
import navargs.NavArgsHelper
import androidx.navigation.NavArgs

data class ExperienceCitySuggesterFragmentV2Args(
    val query: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperienceCitySuggesterFragmentV2Args {
            // The query is read only after prepareAndContains confirms the key; otherwise it
            // defaults to null.
            val query: String? = if (NavArgsHelper.prepareAndContains(bundle, "bundle", ExperienceCitySuggesterFragmentV2Args::class.java, "query")) {
                bundle.getString("query")
            } else {
                null
            }
            return ExperienceCitySuggesterFragmentV2Args(query)
        }
    }

}
