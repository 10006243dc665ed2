/*
 * Holds the three navigation arguments of the personal data edit screen and converts them to and
 * from a Bundle. toBundle writes every field. fromBundle reads each key separately and uses the
 * constructor's defaults when a key is absent, so a round trip keeps the values.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class CvEditPersonalDataFragmentArgs(
    val vacancyId: Int = -1,
    val isSendAbAnalytics: Boolean = false,
    val isCheckPersonalData: Boolean = false
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vacancy_id", this.vacancyId)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        // This key is camelCase, unlike the snake_case keys above, and fromBundle must read
        // exactly the same spelling.
        result.putBoolean("isCheckPersonalData", this.isCheckPersonalData)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CvEditPersonalDataFragmentArgs {
            bundle.classLoader = CvEditPersonalDataFragmentArgs::class.java.classLoader
            val __vacancyId: Int
            // A missing key falls back to -1. For example, an empty Bundle yields (-1, false,
            // false).
            __vacancyId = if (bundle.containsKey("vacancy_id")) {
                bundle.getInt("vacancy_id")
            } else {
                -1
            }
            val __isSendAbAnalytics: Boolean
            __isSendAbAnalytics = if (bundle.containsKey("is_send_ab_analytics")) {
                bundle.getBoolean("is_send_ab_analytics")
            } else {
                false
            }
            val __isCheckPersonalData: Boolean
            __isCheckPersonalData = if (bundle.containsKey("isCheckPersonalData")) {
                bundle.getBoolean("isCheckPersonalData")
            } else {
                false
            }
            return CvEditPersonalDataFragmentArgs(__vacancyId, __isSendAbAnalytics, __isCheckPersonalData)
        }
    }
}
