/*
 * Carries the vacancy screen's navigation arguments and converts them to and from a Bundle under
 * the keys "id", "searchId" and "swipable". toBundle and fromBundle use the same keys, so a round
 * trip keeps all three values.
 */
package ru.melrivel.app2.features.vacancy.ui.vacancy

import android.os.Bundle

import androidx.navigation.NavArgs

data class VacancyFragmentArgs(
    val id: Int,
    val searchId: String?,
    val swipable: Boolean = false
) : NavArgs {
    override fun toString(): String {
        return "VacancyFragmentArgs(id=$id, searchId=$searchId, swipable=$swipable)"
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", id)
        result.putString("searchId", searchId)
        result.putBoolean("swipable", swipable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyFragmentArgs {
            // The class loader is set before any read so that bundle values are unpacked with this
            // app's classes.
            bundle.classLoader = VacancyFragmentArgs::class.java.classLoader
            val __id : Int
            // A missing id throws instead of falling back, because no default is declared for it.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // The key must be present, but its value may be null, so a bundle built by toBundle
            // with a null searchId still parses.
            val __searchId : String?
            if (bundle.containsKey("searchId")) {
                __searchId = bundle.getString("searchId")
            } else {
                throw IllegalArgumentException("Required argument \"searchId\" is missing and does not have an android:defaultValue")
            }
            val __swipable : Boolean
            // Only swipable is optional; a missing key gives false, which matches the constructor
            // default.
            if (bundle.containsKey("swipable")) {
                __swipable = bundle.getBoolean("swipable")
            } else {
                __swipable = false
            }
            return VacancyFragmentArgs(__id, __searchId, __swipable)
        }
    }
}
