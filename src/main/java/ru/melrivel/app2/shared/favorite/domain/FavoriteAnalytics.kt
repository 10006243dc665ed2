package ru.melrivel.app2.shared.favorite.domain

import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * Reports a vacancy added to favorites: the screen's event to the analytics systems and the
 * [FavoriteAnalyticsEvent] to AppsFlyer.
 */
class FavoriteAnalytics(private val analyticWrapper: AnalyticWrapper) {

    fun trackEvent(eventName: String, screenId: String, params: Map<String, Any>) {
        analyticWrapper.logEvent(screenId, eventName, params)
    }

    fun sendEvent(event: FavoriteAnalyticsEvent) {
        analyticWrapper.logAppsFlyerEvent(event.eventCode, event.params)
    }
}
