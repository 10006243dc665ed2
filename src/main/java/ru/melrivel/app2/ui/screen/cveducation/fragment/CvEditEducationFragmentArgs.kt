/*
 * Carries the navigation arguments of the education edit screen and converts them to and from a
 * Bundle, using the same keys and defaults in both directions.
 */
package ru.melrivel.app2.ui.screen.cveducation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditEducationFragmentArgs(
    val Argument: String = "value",
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {

    /**
     * Writes every field, defaults included, so fromBundle on the result gives back an equal
     * instance.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("Argument", this@CvEditEducationFragmentArgs.Argument)
        putBoolean("is_send_ab_analytics", this@CvEditEducationFragmentArgs.isSendAbAnalytics)
        putInt("vacancy_id", this@CvEditEducationFragmentArgs.vacancyId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditEducationFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = CvEditEducationFragmentArgs::class.java.classLoader
            val Argument: String = if (bundle.containsKey("Argument")) {
                // A key that is present but holds null throws here instead of taking the default.
                // Only a missing key gives "value".
                bundle.getString("Argument") ?: throw IllegalArgumentException("Argument \"Argument\" is marked as non-null but was passed a null value.")
            } else {
                "value"
            }
            val isSendAbAnalytics: Boolean = if (bundle.containsKey("is_send_ab_analytics")) {
                bundle.getBoolean("is_send_ab_analytics")
            } else {
                false
            }
            // A missing vacancy_id gives -1, so an empty bundle yields Argument "value",
            // isSendAbAnalytics false and vacancyId -1.
            val vacancyId: Int = if (bundle.containsKey("vacancy_id")) {
                bundle.getInt("vacancy_id")
            } else {
                -1
            }
            return CvEditEducationFragmentArgs(Argument, isSendAbAnalytics, vacancyId)
        }
    }
}
