/*
 * Carries the search query for the search suggest screen. fromBundle and toBundle convert it to
 * and from a Bundle under the key "query".
 */
package ru.melrivel.app2.features.search.ui.suggest.search

import android.os.Bundle

import androidx.navigation.NavArgs

data class SearchSuggestFragmentArgs(
    val query: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchSuggestFragmentArgs {
            bundle.setClassLoader(SearchSuggestFragmentArgs::class.java.classLoader)
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                // Unlike the quick filter args, this key must be present, so a missing "query"
                // throws. A key that is present but holds null still yields a null query.
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            return SearchSuggestFragmentArgs(__query)
        }
    }
}
