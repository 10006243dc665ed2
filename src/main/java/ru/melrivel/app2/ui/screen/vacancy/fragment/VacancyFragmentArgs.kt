/*
 * Holds the vacancy screen's navigation arguments and converts them to and from a Bundle under the
 * keys id and swipable. Both directions use the same keys, so a round trip gives back an equal
 * object.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VacancyFragmentArgs(
        val id: Int,
        val swipable: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putBoolean("swipable", this.swipable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyFragmentArgs {
            bundle.classLoader = VacancyFragmentArgs::class.java.classLoader
            val __id : Int
            // The key is checked first because getInt would return 0 for a missing id instead of
            // failing.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have" +
                        " an android:defaultValue")
            }
            val __swipable : Boolean
            // A bundle holding only id 42 yields VacancyFragmentArgs(42, false).
            if (bundle.containsKey("swipable")) {
                __swipable = bundle.getBoolean("swipable")
            } else {
                __swipable = false
            }
            return VacancyFragmentArgs(__id, __swipable)
        }
    }
}
