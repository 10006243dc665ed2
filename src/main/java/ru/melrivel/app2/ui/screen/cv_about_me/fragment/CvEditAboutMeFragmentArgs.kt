/*
 * Holds the two navigation arguments of the CV about-me screen and maps them to and from a Bundle
 * under matching keys. A missing key yields false or -1, matching the constructor defaults.
 */
package ru.melrivel.app2.ui.screen.cv_about_me.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditAboutMeFragmentArgs(
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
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
        fun fromBundle(bundle: Bundle): CvEditAboutMeFragmentArgs {
            bundle.classLoader = CvEditAboutMeFragmentArgs::class.java.classLoader
            // Arguments are positional, so their order must follow the constructor: the flag
            // first, then vacancyId.
            return CvEditAboutMeFragmentArgs(
                if (bundle.containsKey("is_send_ab_analytics")) bundle.getBoolean("is_send_ab_analytics") else false,
                if (bundle.containsKey("vacancy_id")) bundle.getInt("vacancy_id") else -1
            )
        }
    }
}
