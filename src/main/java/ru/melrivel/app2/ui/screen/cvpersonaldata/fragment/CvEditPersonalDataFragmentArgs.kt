/*
 * Holds the navigation arguments of the personal data edit screen and converts them to and from a
 * Bundle. toBundle writes all three values under fixed keys. fromBundle reads each key back and
 * falls back to the constructor defaults of -1, false and false when a key is absent, so both
 * methods must use the same key strings.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldata.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CvEditPersonalDataFragmentArgs(
    val vacancyId: Int = -1,
    val isSendAbAnalytics: Boolean = false,
    val isCheckPersonalData: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vacancy_id", this.vacancyId)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        // This key spelling must match the one read in fromBundle; a mismatch raises no error, and
        // the flag would just read back as false.
        result.putBoolean("isCheckPersonalData", this.isCheckPersonalData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditPersonalDataFragmentArgs {
            bundle.classLoader = CvEditPersonalDataFragmentArgs::class.java.classLoader
            val __vacancyId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, not the -1
            // default used here.
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                __vacancyId = -1
            }
            val __isSendAbAnalytics : Boolean
            if (bundle.containsKey("is_send_ab_analytics")) {
                __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
            } else {
                __isSendAbAnalytics = false
            }
            val __isCheckPersonalData : Boolean
            if (bundle.containsKey("isCheckPersonalData")) {
                __isCheckPersonalData = bundle.getBoolean("isCheckPersonalData")
            } else {
                __isCheckPersonalData = false
            }
            return CvEditPersonalDataFragmentArgs(__vacancyId, __isSendAbAnalytics, __isCheckPersonalData)
        }
    }
}
