package ru.melrivel.android.analytics.systems

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import ru.melrivel.android.analytics.toBundle
import ru.melrivel.android.analytics.systems.base.BaseAnalytic

/**
 * Forwards each event to the Facebook AppEventsLogger after the base class handles it. The event
 * name is sent unchanged, with the parameters from getFinallyParams turned into a string-valued
 * Bundle.
 */
internal class FacebookAnalytics(
    context: Context,
    eventCodes: Map<String, String>
) : BaseAnalytic(eventCodes, emptyMap()) {

    private val facebookLogger = AppEventsLogger.newLogger(context)

    override fun sendEvent(eventName: String, params: Map<String, Any>) {
        // Runs the base class's own handling before logging to the Facebook SDK.
        super.sendEvent(eventName, params)
        val paramBundle = getFinallyParams(eventName, params).toBundle()
        facebookLogger.logEvent(eventName, paramBundle)
    }
}
