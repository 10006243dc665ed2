/*
 * Carries the optional searchId argument for the search result list screen and converts it to and
 * from a Bundle, where fromBundle reads the same "searchId" key that toBundle writes.
 */
package ru.melrivel.app2.features.search.ui.searchresult.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultListFragmentArgs(
    val searchId: String? = null
) : NavArgs {

    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchId", this.searchId)
        return result
    }

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SearchResultListFragmentArgs {
            bundle.classLoader = SearchResultListFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give a null searchId.
            val __searchId: String? = if (bundle.containsKey("searchId")) {
                bundle.getString("searchId")
            } else {
                null
            }
            return SearchResultListFragmentArgs(
                searchId = __searchId
            )
        }
    }
}
