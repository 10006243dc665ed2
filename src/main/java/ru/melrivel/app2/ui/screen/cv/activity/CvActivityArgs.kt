/*
 * Carries the four navigation arguments of the CV screen and converts them to and from a Bundle
 * under fixed string keys. toBundle and fromBundle use the same keys, so a round trip returns an
 * equal instance.
 */
package ru.melrivel.app2.ui.screen.cv.activity

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A cvId or vacancyId of -1 and false flags are the defaults here, and fromBundle returns the same
 * values when a key is absent.
 */
data class CvActivityArgs(
    val cvId: Int = -1,
    val vacancyId: Int = -1,
    val isSendAbAnalytics: Boolean = false,
    val isAfterRegistration: Boolean = false
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("cv_id", this.cvId)
        result.putInt("vacancy_id", this.vacancyId)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putBoolean("is_after_registration", this.isAfterRegistration)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvActivityArgs {
            bundle.classLoader = CvActivityArgs::class.java.classLoader
            return CvActivityArgs(
                if (bundle.containsKey("cv_id")) bundle.getInt("cv_id") else -1,
                if (bundle.containsKey("vacancy_id")) bundle.getInt("vacancy_id") else -1,
                if (bundle.containsKey("is_send_ab_analytics")) bundle.getBoolean("is_send_ab_analytics") else false,
                if (bundle.containsKey("is_after_registration")) bundle.getBoolean("is_after_registration") else false
            )
        }
    }
}
