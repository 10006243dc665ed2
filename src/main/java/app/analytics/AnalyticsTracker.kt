package app.analytics

/**
 * App-wide analytics entry point: screens log events by screen id and event code; the run policy
 * (send at once, or queue until [activate]) is up to the implementation.
 */
interface AnalyticsTracker {

    fun logEvent(screenId: String, eventCode: String, params: Map<String, Any> = emptyMap())

    fun activate()
}
