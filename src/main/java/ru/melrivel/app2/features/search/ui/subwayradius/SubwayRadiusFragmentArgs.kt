/*
 * Carries one flag, isFromQuickFilter, into the subway radius fragment through a Bundle. toBundle
 * writes the flag, and fromBundle reads it back, giving false when the key is absent.
 */
package ru.melrivel.app2.features.search.ui.subwayradius

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubwayRadiusFragmentArgs(
    val isFromQuickFilter: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromQuickFilter", this.isFromQuickFilter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubwayRadiusFragmentArgs {
            bundle.setClassLoader(SubwayRadiusFragmentArgs::class.java.classLoader)
            // Bundle.getBoolean also returns false for a missing key, so a caller that omits the
            // flag gets false either way.
            val __isFromQuickFilter : Boolean = if (bundle.containsKey("isFromQuickFilter")) {
                bundle.getBoolean("isFromQuickFilter")
            } else {
                false
            }
            return SubwayRadiusFragmentArgs(__isFromQuickFilter)
        }
    }
}
