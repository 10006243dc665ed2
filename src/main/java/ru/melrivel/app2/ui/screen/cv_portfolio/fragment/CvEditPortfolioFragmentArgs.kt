/*
 * Carries the portfolio edit screen's three navigation arguments between a Bundle and a typed
 * value object. toBundle writes each field under a fixed key, and fromBundle reads the same keys
 * back. Any key that is absent falls back to the same default the constructor uses, so the key
 * strings in both methods must stay identical.
 */
package ru.melrivel.app2.ui.screen.cv_portfolio.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CvEditPortfolioFragmentArgs(
    val Argument: String = "value",
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("Argument", this.Argument)
        // The Bundle keys are snake_case and differ from the property names, so fromBundle has to
        // look up these exact strings.
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditPortfolioFragmentArgs {
            val argument: String
            var isSendAbAnalytics: Boolean
            val vacancyId: Int
            bundle.classLoader = CvEditPortfolioFragmentArgs::class.java.classLoader
            if (bundle.containsKey("Argument")) {
                val argument2: String? = bundle.getString("Argument")
                if (argument2 != null) {
                    argument = argument2
                } else {
                    // A key that is present but holds null is rejected, while a missing key
                    // quietly becomes "value".
                    throw IllegalArgumentException("Argument \"Argument\" is marked as non-null but was passed a null value.")
                }
            } else {
                argument = "value"
            }
            isSendAbAnalytics = if (bundle.containsKey("is_send_ab_analytics")) {
                bundle.getBoolean("is_send_ab_analytics")
            } else {
                false
            }
            vacancyId = if (bundle.containsKey("vacancy_id")) {
                bundle.getInt("vacancy_id")
            } else {
                -1
            }
            return CvEditPortfolioFragmentArgs(argument, isSendAbAnalytics, vacancyId)
        }
    }
}
