/*
 * Holds the two navigation arguments of the languages edit screen and converts them to and from a
 * Bundle under fixed string keys. toBundle and fromBundle use the same keys, so a round trip gives
 * back equal values, and a missing key falls back to the same default as the constructor.
 */
package ru.melrivel.app2.ui.screen.cvlanguages.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditLanguagesFragmentArgs(
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        __result.putInt("vacancy_id", this.vacancyId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditLanguagesFragmentArgs {
            // The class loader is set before any value is read so that unparcelling uses this
            // class's loader.
            bundle.classLoader = CvEditLanguagesFragmentArgs::class.java.classLoader
            val __isSendAbAnalytics : Boolean
            if (bundle.containsKey("is_send_ab_analytics")) {
                __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
            } else {
                __isSendAbAnalytics = false
            }
            val __vacancyId : Int
            // Without this check a missing key would make getInt return 0 rather than the -1
            // default.
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                __vacancyId = -1
            }
            return CvEditLanguagesFragmentArgs(__isSendAbAnalytics, __vacancyId)
        }
    }
}
