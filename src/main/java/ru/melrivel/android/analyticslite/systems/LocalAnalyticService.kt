/*
 * Analytics tracker that lets the base tracker handle each event first. It then appends the built
 * event parameters to an AppComponents instance made from the application and logger.
 */
package ru.melrivel.android.analyticslite.systems

import app.analytics4.BaseAnalyticsTracker
import android.app.Application
import app.core.config.AppComponents

internal class LocalAnalyticService(
    val application: Application,
    contract: Map<String, List<String>>
) :
    BaseAnalyticsTracker(contract) {

    /**
     * Always true, so every logged event is appended.
     */
    private val enabled = true
    /**
     * Lazy, so the saver is built on the first logged event rather than at construction.
     */
    private val analyticParamsSaver by lazy {
        AppComponents(
            application = application,
            logger = logger
        )
    }

    override fun logEvent(eventName: String, params: LinkedHashMap<String, Any>) {
        super.logEvent(eventName, params)
        if (enabled)
            analyticParamsSaver.append(buildParams(eventName, params))
    }
}
