/*
 * Carries the certificate-editing screen's navigation arguments, with defaults, and converts them
 * to and from a Bundle. toBundle writes each property under a fixed string key, and fromBundle
 * reads the same keys back, using the default value whenever a key is absent. The key strings must
 * match in both methods, or values will quietly revert to their defaults.
 */
package ru.melrivel.app2.ui.screen.cv_certificates.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CvEditCertificatesFragmentArgs(
    val Argument: String = "value",
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("Argument", this.Argument)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditCertificatesFragmentArgs {
            bundle.classLoader = CvEditCertificatesFragmentArgs::class.java.classLoader
            val _vacancyId: Int
            val _isSendAbAnalytics: Boolean
            val _argument: String = if (bundle.containsKey("Argument")) {
                val argument: String? = bundle.getString("Argument")
                // A key that is present but holds null throws IllegalArgumentException instead of
                // falling back to "value".
                requireNotNull(argument) { "Argument \"Argument\" is marked as non-null but was passed a null value." }
                argument
            } else {
                "value"
            }
            _isSendAbAnalytics = if (bundle.containsKey("is_send_ab_analytics")) {
                bundle.getBoolean("is_send_ab_analytics")
            } else {
                false
            }
            // With no keys, for example an empty Bundle, the result is ("value", false, -1).
            _vacancyId = if (bundle.containsKey("vacancy_id")) {
                bundle.getInt("vacancy_id")
            } else {
                -1
            }
            return CvEditCertificatesFragmentArgs(_argument, _isSendAbAnalytics, _vacancyId)
        }
    }
}
