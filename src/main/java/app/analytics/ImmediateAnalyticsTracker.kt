/*
 * Sends analytics events straight to the sender and tags each with its screen id, but only once
 * activate has been called.
 */
package app.analytics

import app.analytics3.AnalyticsSender2

class ImmediateAnalyticsTracker(
    private val analytics: AnalyticsSender2
) : AnalyticsTracker {

    private var enabled = false

    override fun logEvent(screenId: String, eventCode: String, params: Map<String, Any>) {
        val allParams = params.toMutableMap()
        allParams["screen"] = screenId
        // Events logged before activate are dropped rather than kept, and any failure while
        // sending is swallowed.
        if (enabled) {
            runCatching {
                analytics.sendEvent(eventCode, LinkedHashMap(allParams))
            }
        }
    }

    override fun activate() {
        enabled = true
    }
}
