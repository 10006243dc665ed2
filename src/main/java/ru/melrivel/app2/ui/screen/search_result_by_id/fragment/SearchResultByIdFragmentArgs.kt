/*
 * Converts the required ids integer array between a navigation Bundle and a typed object, under
 * the key "ids". toBundle writes the array as is, and fromBundle rejects a missing key or a null
 * value with IllegalArgumentException.
 */
package ru.melrivel.app2.ui.screen.search_result_by_id.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultByIdFragmentArgs(
    val ids: IntArray
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putIntArray("ids", this.ids)
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultByIdFragmentArgs {
            // Sets the class loader before any read, so values stored in the bundle can be
            // restored.
            bundle.classLoader = SearchResultByIdFragmentArgs::class.java.classLoader
            val __ids : IntArray?
            if (bundle.containsKey("ids")) {
                __ids = bundle.getIntArray("ids")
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
