/*
 * Navigation arguments holding one optional query string, rebuilt from a Bundle by fromBundle.
 */
package filter

import android.os.Bundle
import navargs.NavArgsHelper
import androidx.navigation.NavArgs

data class FilterRegionSuggestFragmentArgs(
    val query: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterRegionSuggestFragmentArgs {
            return FilterRegionSuggestFragmentArgs(
                query = if (NavArgsHelper.prepareAndContains(bundle, "bundle", FilterRegionSuggestFragmentArgs::class.java, "query")) {
                    bundle.getString("query")
                } else {
                    null
                }
            )
        }
    }
}
