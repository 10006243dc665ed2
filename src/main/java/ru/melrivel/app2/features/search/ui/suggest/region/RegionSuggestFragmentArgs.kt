/*
 * Holds the region suggest screen's nav arguments and converts them to and from a Bundle under the
 * keys "fromQuickFilter" and "query". When read back, a missing flag becomes false and a missing
 * or null query throws.
 */
package ru.melrivel.app2.features.search.ui.suggest.region

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RegionSuggestFragmentArgs(
    val fromQuickFilter: Boolean = false,
    val query: String

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones fromBundle reads.
        result.putBoolean("fromQuickFilter", this.fromQuickFilter)
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegionSuggestFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = RegionSuggestFragmentArgs::class.java.classLoader
            val __fromQuickFilter: Boolean
            // An absent key gives false, the same as the constructor default.
            if (bundle.containsKey("fromQuickFilter")) {
                __fromQuickFilter = bundle.getBoolean("fromQuickFilter")
            } else {
                __fromQuickFilter = false
            }
            if (bundle.containsKey("query")) {
                val __query: String
                // A key that is present but holds null throws here. An absent key throws the other
                // error below.
                __query = bundle.getString("query")
                    ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                return RegionSuggestFragmentArgs(__fromQuickFilter, __query)
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
