/*
 * Converts the certificate-editing screen's three navigation arguments between a Bundle and a
 * typed object. toBundle writes each field under a fixed key, and fromBundle reads those same keys
 * back, using the constructor defaults when a key is absent. Both methods must use the same key
 * strings, or values are silently replaced by defaults.
 */
package ru.melrivel.app2.ui.screen.cvcertificates.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditCertificatesFragmentArgs(
    val Argument: String = "value",
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("Argument", this.Argument)
        __result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        __result.putInt("vacancy_id", this.vacancyId)
        return __result
    }
    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): CvEditCertificatesFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            __bundle.setClassLoader(CvEditCertificatesFragmentArgs::class.java.classLoader)
            val __argument : String?
            if (__bundle.containsKey("Argument")) {
                __argument = __bundle.getString("Argument")
                // A key that is present but holds null is rejected, not replaced by the default,
                // so "present as null" and "absent" behave differently.
                if (__argument == null) {
                    throw IllegalArgumentException("Argument \"Argument\" is marked as non-null but was passed a null value.")
                }
            } else {
                __argument = "value"
            }
            val __isSendAbAnalytics : Boolean
            if (__bundle.containsKey("is_send_ab_analytics")) {
                __isSendAbAnalytics = __bundle.getBoolean("is_send_ab_analytics")
            } else {
                __isSendAbAnalytics = false
            }
            val __vacancyId : Int
            // getInt alone would return 0 for a missing key; checking first makes an absent
            // vacancy_id yield -1, matching the constructor default.
            if (__bundle.containsKey("vacancy_id")) {
                __vacancyId = __bundle.getInt("vacancy_id")
            } else {
                __vacancyId = -1
            }
            return CvEditCertificatesFragmentArgs(__argument, __isSendAbAnalytics, __vacancyId)
        }
    }
}
