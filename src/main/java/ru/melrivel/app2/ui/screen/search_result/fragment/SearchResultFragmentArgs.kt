/*
 * Carries the search result screen's one boolean argument. It reads the value from a Bundle and
 * writes it back under the same key.
 */
package ru.melrivel.app2.ui.screen.search_result.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultFragmentArgs(
    val isSearchPopular: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
            bundle.classLoader = SearchResultFragmentArgs::class.java.classLoader
            // A missing key gives false, the same as the constructor default, so
            // fromBundle(Bundle()) equals SearchResultFragmentArgs().
            val __isSearchPopular: Boolean = if (bundle.containsKey("is_search_popular")) {
                bundle.getBoolean("is_search_popular")
            } else {
                false
            }
            return SearchResultFragmentArgs(__isSearchPopular)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("is_search_popular", this.isSearchPopular)
        return __result
    }
}
