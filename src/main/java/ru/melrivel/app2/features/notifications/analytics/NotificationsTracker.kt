package ru.melrivel.app2.features.notifications.analytics

/**
 * Sends the notifications screen's analytics events.
 */
interface NotificationsTracker {

    fun track(event: TrackerEvent)
}

/**
 * Events of the notifications screen.
 */
sealed class TrackerEvent {

    /**
     * The screen was opened (every start counts).
     */
    data class Open(val count: Int) : TrackerEvent()
}
