package app.analytics

import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * Sends a screen's event with no parameters through the view model's analytics tracker.
 */
object AnalyticsEvents {

    fun sendEvent(tracker: AnalyticWrapper, screenName: String, eventName: String) {
        tracker.logEvent(screenName, eventName)
    }
}
