/*
 * Carries one optional navigation argument under the key before_fragment, writing it into a Bundle
 * and reading it back with the same default when the key is absent.
 */
package ru.melrivel.app2.ui.screen.search_location.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchLocationFragmentArgs(
    val beforeFragment: String? = "default_fragment_name"
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("before_fragment", this.beforeFragment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchLocationFragmentArgs {
            bundle.classLoader = SearchLocationFragmentArgs::class.java.classLoader
            val __before_fragment: String?
            if (bundle.containsKey("before_fragment")) {
                __before_fragment = bundle.getString("before_fragment")
            } else {
                __before_fragment = "default_fragment_name"
            }

            return SearchLocationFragmentArgs(__before_fragment)
        }
    }
}
