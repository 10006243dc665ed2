/*
 * Carries the source and rating arguments to and from a Bundle. toBundle writes both under fixed
 * keys, and fromBundle reads them back. fromBundle throws IllegalArgumentException when either key
 * is missing or the source is null, so a built instance always has both values.
 */
package ru.melrivel.app2.shared.ratingui.ui.rateus

import android.os.Bundle
import androidx.navigation.NavArgs

data class RateUsDialogFragmentArgs(
    val source: String,
    val rating: Int
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("source", this.source)
        __result.putInt("rating", this.rating)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RateUsDialogFragmentArgs {
            // The bundle unparcels with this class's class loader before any value is read.
            bundle.classLoader = RateUsDialogFragmentArgs::class.java.classLoader
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __rating : Int
            // getInt returns 0 for an absent key, so the key is checked first. This tells a
            // missing rating apart from a real rating of 0.
            if (bundle.containsKey("rating")) {
                __rating = bundle.getInt("rating")
            } else {
                throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
            }
            return RateUsDialogFragmentArgs(__source, __rating)
        }
    }
}
