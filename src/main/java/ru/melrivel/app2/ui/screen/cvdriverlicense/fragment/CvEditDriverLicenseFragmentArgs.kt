/*
 * Carries the two navigation arguments of the driver-license edit screen to and from a Bundle
 * under fixed keys. toBundle writes both values. fromBundle reads each key only when it is
 * present, so a bundle missing a key yields the same defaults as the constructor.
 */
package ru.melrivel.app2.ui.screen.cvdriverlicense.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditDriverLicenseFragmentArgs(
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        __result.putInt("vacancy_id", this.vacancyId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditDriverLicenseFragmentArgs {
            bundle.classLoader = CvEditDriverLicenseFragmentArgs::class.java.classLoader
            val __isSendAbAnalytics : Boolean
            // containsKey is checked because getInt returns 0 for a missing key, while vacancyId
            // must default to -1. For example, an empty bundle gives vacancyId -1, not 0.
            if (bundle.containsKey("is_send_ab_analytics")) {
                __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
            } else {
                __isSendAbAnalytics = false
            }
            val __vacancyId : Int
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                __vacancyId = -1
            }
            return CvEditDriverLicenseFragmentArgs(__isSendAbAnalytics, __vacancyId)
        }
    }
}
