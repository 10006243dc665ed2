/*
 * Builds the subscription vacancy list screen's navigation arguments and converts them to and from
 * a Bundle. toBundle and fromBundle must use the same keys, because a value is read back only
 * under the name it was written with.
 */
package ru.melrivel.app2.features.favorites.ui.subscriptionvacancies

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscribeVacancyListFragmentArgs(
    val subscribeId: Int,
    val isFromNotification: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("subscribe_id", this.subscribeId)
        result.putBoolean("isFromNotification", this.isFromNotification)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscribeVacancyListFragmentArgs {
            bundle.setClassLoader(SubscribeVacancyListFragmentArgs::class.java.classLoader)
                        var __subscribeId : Int
            // subscribe_id has no fallback, so a bundle without it throws
            // IllegalArgumentException.
            if (bundle.containsKey("subscribe_id")) {
                __subscribeId = bundle.getInt("subscribe_id")
            } else {
                throw IllegalArgumentException("Required argument \"subscribe_id\" is missing and does not have an android:defaultValue")
            }
            // When the flag is missing it becomes false, the same as the constructor default.
            return SubscribeVacancyListFragmentArgs(__subscribeId, bundle.getBoolean("isFromNotification", false))
        }
    }
}
