/*
 * Carries the experience-editing screen's three navigation arguments and converts them to and from
 * a Bundle. toBundle writes each field under its key. fromBundle reads them back and falls back to
 * the constructor's defaults for any missing key, so a round trip gives an equal object.
 */
package ru.melrivel.app2.ui.screen.cv_experience.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditExperienceFragmentArgs(
    val Argument: String = "value",
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The boolean and int are stored under snake_case keys, not their field names, and
        // fromBundle must read the same keys.
        result.putString("Argument", this.Argument)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditExperienceFragmentArgs {
            bundle.classLoader = CvEditExperienceFragmentArgs::class.java.classLoader
            // A key that is present but holds null throws instead of using the default, because
            // the field is non-null.
            val argument = if (bundle.containsKey("Argument")) {
                val value = bundle.getString("Argument")
                    ?: throw IllegalArgumentException("Argument \"Argument\" is marked as non-null but was passed a null value.")
                value
            } else {
                "value"
            }
            val isSendAbAnalytics =
                if (bundle.containsKey("is_send_ab_analytics")) bundle.getBoolean("is_send_ab_analytics") else false
            val vacancyId = if (bundle.containsKey("vacancy_id")) bundle.getInt("vacancy_id") else -1
            return CvEditExperienceFragmentArgs(argument, isSendAbAnalytics, vacancyId)
        }
    }
}
