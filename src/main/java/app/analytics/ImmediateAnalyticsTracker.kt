package app.analytics

import app.analytics3.AnalyticsSender2 as AnalyticsSender
import app.filter.base.FilterLoggerBase

class ImmediateAnalyticsTracker(
    private val analytics: AnalyticsSender
) : AnalyticsTracker {

    /**
     * Events logged before activate are discarded, not queued.
     */
    private var enabled = false

    /**
     * Deliberately a no-op: this tracker never forwards filter events.
     */
    override fun forwardEvent(event: FilterLoggerBase) {}

    override fun logEvent(screenId: String, eventCode: String, params: Map<String, Any>) {
        val allParams = params.toMutableMap()
        allParams["screen"] = screenId
        if (enabled) {
            // Send failures are swallowed without reporting.
            runCatching {
                analytics.sendEvent(eventCode, LinkedHashMap(allParams))
            }
        }
    }

    override fun activate() {
        enabled = true
    }
}
