/*
 * Holds the driver-license screen's two navigation arguments and converts them to and from a
 * Bundle under fixed string keys. Any missing key falls back to the constructor defaults, false
 * and -1.
 */
package ru.melrivel.app2.ui.screen.cv_driver_license.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditDriverLicenseFragmentArgs(
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditDriverLicenseFragmentArgs {
            bundle.classLoader = CvEditDriverLicenseFragmentArgs::class.java.classLoader
            val isSendAbAnalytics =
                if (bundle.containsKey("is_send_ab_analytics")) bundle.getBoolean("is_send_ab_analytics") else false
            // The key check matters here because getInt returns 0 for a missing key, whereas this
            // screen's default is -1.
            val vacancyId =
                if (bundle.containsKey("vacancy_id")) bundle.getInt("vacancy_id") else -1
            return CvEditDriverLicenseFragmentArgs(isSendAbAnalytics, vacancyId)
        }
    }
}
