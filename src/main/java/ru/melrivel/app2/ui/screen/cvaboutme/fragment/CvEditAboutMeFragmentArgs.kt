/*
 * Navigation arguments for the about-me editor, written to and read from a Bundle under the keys
 * is_send_ab_analytics and vacancy_id.
 */
package ru.melrivel.app2.ui.screen.cvaboutme.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditAboutMeFragmentArgs(
    val isSendAbAnalytics: Boolean = false, // Type: boolean
    val vacancyId: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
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
            val __is_send_ab_analytics : Boolean
            // Absent keys fall back to the constructor defaults, false and -1, so an empty bundle
            // gives the same result as CvEditAboutMeFragmentArgs().
            __is_send_ab_analytics = if (bundle.containsKey("is_send_ab_analytics")) {
                bundle.getBoolean("is_send_ab_analytics")
            } else {
                false
            }
            val __vacancy_id : Int
            __vacancy_id = if (bundle.containsKey("vacancy_id")) {
                bundle.getInt("vacancy_id")
            } else {
                -1
            }
            // The flag comes first and the id second, matching the constructor order.
            return CvEditAboutMeFragmentArgs(__is_send_ab_analytics, __vacancy_id)
        }
    }
}
