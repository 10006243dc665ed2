/*
 * Carries the two navigation arguments of the languages edit screen and converts them to and from
 * a Bundle under fixed string keys, which must match between toBundle and fromBundle.
 */
package ru.melrivel.app2.ui.screen.cv_languages.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CvEditLanguagesFragmentArgs(
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1,
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditLanguagesFragmentArgs {
            // Set before any read so the bundle unpacks with this class's loader.
            bundle.setClassLoader(CvEditLanguagesFragmentArgs::class.java.classLoader)
            val __isSendAbAnalytics: Boolean
            if (bundle.containsKey("is_send_ab_analytics")) {
                __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
            } else {
                __isSendAbAnalytics = false
            }
            val __vacancyId: Int
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                // A missing key falls back to the constructor default, so a bundle holding only
                // vacancy_id = 7 yields (false, 7).
                __vacancyId = -1
            }
            return CvEditLanguagesFragmentArgs(__isSendAbAnalytics, __vacancyId)
        }
    }
}
