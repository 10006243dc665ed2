/*
 * Carries the three navigation arguments of the experience-editing screen between a Bundle and a
 * typed object: toBundle writes each field under its string key, and fromBundle reads them back.
 * When a key is absent, fromBundle falls back to the same default that the constructor uses.
 */
package ru.melrivel.app2.ui.screen.cvexperience.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditExperienceFragmentArgs(
        val Argument: String = "value",
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The keys written here must match the keys fromBundle reads. Two of them are snake_case,
        // while the string field uses its own name as its key.
        result.putString("Argument", this.Argument)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditExperienceFragmentArgs {
            bundle.setClassLoader(CvEditExperienceFragmentArgs::class.java.getClassLoader())
            val __argument : String?
            if (bundle.containsKey("Argument")) {
                __argument = bundle.getString("Argument")
                // A key that is present but holds null is rejected instead of defaulted, so only
                // an absent key yields the default string.
                if (__argument == null) {
                    throw IllegalArgumentException("Argument \"Argument\" is marked as non-null but was passed a null value.")
                }
            } else {
              __argument = "value"
            }
            val __is_send_ab_analytics : Boolean
            if (bundle.containsKey("is_send_ab_analytics")) {
                __is_send_ab_analytics = bundle.getBoolean("is_send_ab_analytics")
            } else {
              __is_send_ab_analytics = false
            }
            val __vacancy_id : Int
            if (bundle.containsKey("vacancy_id")) {
                __vacancy_id = bundle.getInt("vacancy_id")
            } else {
              __vacancy_id = -1
            }
            return CvEditExperienceFragmentArgs(
        __argument
        , __is_send_ab_analytics
        , __vacancy_id
        )
        }
    }
}
