/*
 * Holds the two navigation arguments of the skill editing screen. toBundle writes them into a
 * Bundle under fixed string keys, and fromBundle reads them back, using a default for any key that
 * is missing.
 */
package ru.melrivel.app2.ui.screen.cvskills.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditSkillsFragmentArgs(
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones read in fromBundle; a mismatch makes fromBundle fall back
        // to the defaults.
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditSkillsFragmentArgs {
            bundle.classLoader = CvEditSkillsFragmentArgs::class.java.classLoader
            val __isSendAbAnalytics: Boolean
            // A missing key gives false, the same as the constructor default, so
            // fromBundle(Bundle()) equals CvEditSkillsFragmentArgs().
            if (bundle.containsKey("is_send_ab_analytics")) {
                __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
            } else {
                __isSendAbAnalytics = false
            }
            val __vacancyId: Int
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                // If the key is absent, the value is -1, matching the constructor default.
                __vacancyId = -1
            }
            return CvEditSkillsFragmentArgs(__isSendAbAnalytics, __vacancyId)
        }
    }
}
