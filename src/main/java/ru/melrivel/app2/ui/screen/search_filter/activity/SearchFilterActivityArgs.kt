/*
 * Moves the filter type argument to and from a Bundle under the key "filterType".
 */
package ru.melrivel.app2.ui.screen.search_filter.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFilterActivityArgs(
        val filterType: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("filterType", this.filterType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFilterActivityArgs {
            // Sets the class loader before reading so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = SearchFilterActivityArgs::class.java.classLoader
            val __filterType : Int
            // Checks for the key explicitly because getInt would quietly return 0 for a missing
            // key; this way a missing key throws instead.
            if (bundle.containsKey("filterType")) {
                __filterType = bundle.getInt("filterType")
            } else {
                throw IllegalArgumentException("Required argument \"filterType\" is missing and does not have an android:defaultValue")
            }
            return SearchFilterActivityArgs(__filterType)
        }
    }
}
