/*
 * Holds the three navigation arguments of the job-wishes editing screen and converts them to and
 * from a Bundle under fixed string keys. toBundle and fromBundle must use the same key strings. If
 * a key is renamed on only one side, the value is silently read back as its default.
 */
package ru.melrivel.app2.ui.screen.cvjobwishes.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CvEditJobWishesFragmentArgs(
    val vacancyId: Int = -1,
    val isSendAbAnalytics: Boolean = false,
    val isCheckJobWisches: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vacancy_id", this.vacancyId)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putBoolean("isCheckJobWisches", this.isCheckJobWisches)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditJobWishesFragmentArgs {
            // Sets the loader before any read, so that parcelled contents are resolved with this
            // class's loader.
            bundle.classLoader = CvEditJobWishesFragmentArgs::class.java.classLoader
            val __vacancyId: Int
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                // A missing key gives the same default as the constructor. An empty Bundle
                // therefore yields (-1, false, false).
                __vacancyId = -1
            }

            val __isSendAbAnalytics: Boolean
            if (bundle.containsKey("is_send_ab_analytics")) {
                __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
            } else {
                __isSendAbAnalytics = false
            }

            val __isCheckJobWisches: Boolean
            if (bundle.containsKey("isCheckJobWisches")) {
                __isCheckJobWisches = bundle.getBoolean("isCheckJobWisches")
            } else {
                __isCheckJobWisches = false
            }

            return CvEditJobWishesFragmentArgs(__vacancyId, __isSendAbAnalytics, __isCheckJobWisches)
        }
    }
}
