/*
 * Carries the search query into the map fragment as a navigation argument. toBundle writes it
 * under the key "query", and fromBundle reads it back from that key. A missing key yields the
 * empty-string default.
 */
package ru.melrivel.app2.features.search.ui.searchresult.map.v5

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultMapFragmentArgs(
    val query: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultMapFragmentArgs {
            bundle.setClassLoader(SearchResultMapFragmentArgs::class.java.classLoader)
            val __query : String = if (bundle.containsKey("query")) {
                // A key that is present but holds null is rejected instead of falling back to "",
                // so fromBundle(Bundle().apply { putString("query", null) }) throws.
                bundle.getString("query") ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return SearchResultMapFragmentArgs(__query)
        }
    }
}
