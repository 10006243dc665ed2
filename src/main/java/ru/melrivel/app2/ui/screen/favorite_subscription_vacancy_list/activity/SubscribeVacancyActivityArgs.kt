/*
 * Moves the subscription id between a Bundle and a typed argument object. The id is always stored
 * under the key "subscribe_id".
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscribeVacancyActivityArgs(
    val subscribeId: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("subscribe_id", this@SubscribeVacancyActivityArgs.subscribeId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscribeVacancyActivityArgs {
            // Sets the bundle's class loader to this class's loader before the bundle is read.
            bundle.classLoader = SubscribeVacancyActivityArgs::class.java.classLoader
            // A missing key and a null value fail with different messages. A bundle with no
            // "subscribe_id" throws here. A bundle that maps "subscribe_id" to null throws just
            // below.
            if (!bundle.containsKey("subscribe_id")) {
                throw IllegalArgumentException("Required argument \"subscribe_id\" is missing and does not have an android:defaultValue")
            }
            return SubscribeVacancyActivityArgs(
                subscribeId = bundle.getString("subscribe_id") ?: throw IllegalArgumentException("Argument \"subscribe_id\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
