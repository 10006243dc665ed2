/*
 * Forwards events to Firebase Analytics with an empty contract, and the empty-parameter check is
 * chosen by the caller. The instance is obtained once at construction. Each event's final
 * parameters from getFinallyParams are converted to a Bundle and logged under the given event
 * name.
 */
package ru.melrivel.android.analytics.systems

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import ru.melrivel.BundleConverter
import ru.melrivel.android.analytics.systems.base.BaseAnalytic

class FirebaseAnalyticsService(
    context: Context,
    eventCodes: Map<String, String>,
    shouldCheckEmptyParams: Boolean
) : BaseAnalytic(eventNames = eventCodes, contract = emptyMap(), checkEmptyParams = shouldCheckEmptyParams) {

    private val firebaseAnalytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    override fun sendEvent(eventName: String, params: Map<String, Any>) {
        super.sendEvent(eventName, params)
        val finallyParams = getFinallyParams(eventName, params)

        val bundle = BundleConverter.toBundle(finallyParams)
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
