/*
 * Holds the integer ids a search-results screen is opened with and moves them through a Bundle
 * under the key ids. Reading rejects both a missing key and a key mapped to null, so a
 * successfully built instance always has a non-null array.
 */
package ru.melrivel.app2.ui.screen.searchresultbyid.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultByIdFragmentArgs(
    val ids: IntArray
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putIntArray("ids", this.ids)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultByIdFragmentArgs {
            bundle.classLoader = SearchResultByIdFragmentArgs::class.java.classLoader
            val __ids : IntArray?
            if (bundle.containsKey("ids")) {
                __ids = bundle.getIntArray("ids")
                // containsKey can be true while the stored value is null, so this second check is
                // needed.
                if (__ids == null) {
                    throw IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ids\" is missing and does not have an android:defaultValue")
            }
            return SearchResultByIdFragmentArgs(__ids)
        }
    }
}
