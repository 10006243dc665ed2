/*
 * Carries the single navigation argument, the subscription id, between a typed value and a Bundle
 * entry under "subscribe_id". fromBundle rejects a missing or null entry with an
 * IllegalArgumentException.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscribeVacancyListFragmentArgs(
    val subscribeId: String
) : NavArgs {
    /**
     * This is the inverse of fromBundle, and its bundle always passes fromBundle because
     * subscribeId cannot be null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("subscribe_id", this.subscribeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscribeVacancyListFragmentArgs {
            // The class loader is set on the bundle before anything is read from it.
            bundle.classLoader = SubscribeVacancyListFragmentArgs::class.java.classLoader
            val __subscribeId : String?
            if (bundle.containsKey("subscribe_id")) {
                __subscribeId = bundle.getString("subscribe_id")
                if (__subscribeId == null) {
                    throw IllegalArgumentException("Argument \"subscribe_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscribe_id\" is missing and does not have an android:defaultValue")
            }
            return SubscribeVacancyListFragmentArgs(__subscribeId)
        }
    }
}
