package ru.melrivel.app2.features.notifications.analytics

import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * Sends the notifications screen's events to the app's analytics, under the screen id NOTIFICATIONS.
 */
class NotificationsTrackerImpl(private val analytics: AnalyticWrapper) : NotificationsTracker {

    override fun track(event: TrackerEvent) {
        when (event) {
            is TrackerEvent.Open -> analytics.logEvent("NOTIFICATIONS", "NOTIFICATIONS_OPEN", mapOf("count" to event.count))
        }
    }
}
