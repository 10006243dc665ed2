/*
 * Carries the education-editing screen's navigation arguments and converts them to and from a
 * Bundle under fixed string keys. toBundle writes all three values. fromBundle reads each key back
 * and falls back to the constructor's defaults when a key is absent, so a round trip with
 * vacancyId 42 yields an equal object.
 */
package ru.melrivel.app2.ui.screen.cv_education.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditEducationFragmentArgs(
    val Argument: String = "value",
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("Argument", Argument)
        result.putBoolean("is_send_ab_analytics", isSendAbAnalytics)
        result.putInt("vacancy_id", vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditEducationFragmentArgs {
            // Sets the bundle's class loader before any read; Bundle uses it when unparcelling its
            // contents.
            bundle.classLoader = CvEditEducationFragmentArgs::class.java.classLoader
            val __Argument : String
            if (bundle.containsKey("Argument")) {
                // If the key is present but maps to null, this throws instead of using the
                // default.
                __Argument = bundle.getString("Argument") ?: throw IllegalArgumentException(
                        "Argument \"Argument\" is marked as non-null but was passed a null value."
                    )
            } else {
                __Argument = "value"
            }
            val __isSendAbAnalytics : Boolean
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
            return CvEditEducationFragmentArgs(__Argument, __isSendAbAnalytics,
                    __vacancyId)
        }
    }
}
