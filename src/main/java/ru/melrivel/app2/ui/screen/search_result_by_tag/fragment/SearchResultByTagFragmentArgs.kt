/*
 * Holds the required group tag for the search-by-tag results screen and converts it to and from a
 * Bundle under the key group_tag; fromBundle rejects a bundle that lacks a non-null tag.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class SearchResultByTagFragmentArgs(
    val groupTag: String
) : NavArgs {
    /**
     * Writes under the same key fromBundle reads, so a round trip gives an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("group_tag", this.groupTag)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultByTagFragmentArgs {
            bundle.classLoader = SearchResultByTagFragmentArgs::class.java.classLoader
            val __groupTag : String?
            if (bundle.containsKey("group_tag")) {
                __groupTag = bundle.getString("group_tag")
                // A present key with a null value fails like a missing key, so groupTag is never
                // null.
                if (__groupTag == null) {
                    throw IllegalArgumentException("Argument \"group_tag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_tag\" is missing and does not have an android:defaultValue")
            }
            return SearchResultByTagFragmentArgs(
                    groupTag = __groupTag
                    )
        }
    }
}
