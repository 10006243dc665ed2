/*
 * Reads the optional "query" argument of the quick-filter region suggest screen out of a
 * navigation Bundle.
 */
package app.region.suggest

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuickFilterRegionSuggestFragmentArgs(
    val query: String? = null
) : NavArgs {
    companion object {
        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickFilterRegionSuggestFragmentArgs {
            bundle.setClassLoader(QuickFilterRegionSuggestFragmentArgs::class.java.classLoader)
            val __query: String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            return QuickFilterRegionSuggestFragmentArgs(__query)
        }
    }

}
