/*
 * Holds the one required navigation argument, cvId. toBundle writes it under the "cv_id" key, and
 * fromBundle reads it back from that key.
 */
package ru.melrivel.app2.ui.screen.cv_views.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvViewsFragmentArgs(
    val cvId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("cv_id", this.cvId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvViewsFragmentArgs {
            bundle.classLoader = CvViewsFragmentArgs::class.java.classLoader
            val __cvId : Int
            // The argument has no default value, so a missing key throws instead of quietly
            // returning 0.
            if (bundle.containsKey("cv_id")) {
                __cvId = bundle.getInt("cv_id")
            } else {
                throw IllegalArgumentException("Required argument \"cv_id\" is missing and does not have an android:defaultValue")
            }

            return CvViewsFragmentArgs(__cvId)
        }
    }
}
