package analytics

import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * Logs a screen's event through the given analytics wrapper (the autoresponse motivation dialog
 * logs its banner events by category and action).
 */
object AnalyticsEventLogger {

    fun logEvent(analytics: AnalyticWrapper, screenName: String, event: String) =
        analytics.logEvent(screenName, event)
}
