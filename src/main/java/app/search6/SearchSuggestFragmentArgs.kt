/*
 * Reads the query argument from a Bundle, and equality, hash and text form depend only on the
 * query, which may be null.
 */
package app.search6

import android.os.Bundle
import androidx.navigation.NavArgs

class SearchSuggestFragmentArgs(val query: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchSuggestFragmentArgs {
            // Lets the Bundle resolve classes through this class's loader before the value is
            // read.
            bundle.setClassLoader(SearchSuggestFragmentArgs::class.java.classLoader)
            val __query: String? =
                if (bundle.containsKey("query")) {
                    bundle.getString("query")
                } else {
                    throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
                }

            return SearchSuggestFragmentArgs(
                __query
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestFragmentArgs) return false
        if (query != other.query) return false
        return true
    }

    override fun hashCode(): Int {
        var result = query?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "SearchSuggestFragmentArgs(query=$query)"
    }
}
