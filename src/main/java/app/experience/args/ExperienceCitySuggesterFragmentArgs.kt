/*
 * Navigation arguments holding an optional query string, rebuilt from a Bundle by fromBundle.
 */
package app.experience.args

import android.os.Bundle
import navargs.NavArgsHelper
import androidx.navigation.NavArgs

data class ExperienceCitySuggesterFragmentArgs(
    val query: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperienceCitySuggesterFragmentArgs {
            // If NavArgsHelper.prepareAndContains reports no query key, query stays null, the same
            // as the constructor default.
            val query: String? = if (NavArgsHelper.prepareAndContains(bundle, "bundle", ExperienceCitySuggesterFragmentArgs::class.java, "query")) {
                bundle.getString("query")
            } else {
                null
            }
            return ExperienceCitySuggesterFragmentArgs(query)
        }
    }

}
