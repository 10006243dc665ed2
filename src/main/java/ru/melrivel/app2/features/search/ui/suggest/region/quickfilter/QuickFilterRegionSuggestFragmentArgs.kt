/*
 * Carries the optional search query for the quick filter region suggest screen. fromBundle and
 * toBundle convert it to and from a Bundle under the key "query".
 */
package ru.melrivel.app2.features.search.ui.suggest.region.quickfilter

import android.os.Bundle

import androidx.navigation.NavArgs

data class QuickFilterRegionSuggestFragmentArgs(
    val query: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickFilterRegionSuggestFragmentArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.setClassLoader(QuickFilterRegionSuggestFragmentArgs::class.java.classLoader)
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            return QuickFilterRegionSuggestFragmentArgs(__query)
        }
    }
}
