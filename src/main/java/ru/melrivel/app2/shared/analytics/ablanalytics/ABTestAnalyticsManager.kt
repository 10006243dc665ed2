/*
 * Declares a contract for reporting app start and per-screen events with parameters.
 */
package ru.melrivel.app2.shared.analytics.ablanalytics

interface ABTestAnalyticsManager {
    fun sendStartApplicationEvent()
    /**
     * Params defaults to an empty map when callers omit it.
     */
    fun logEvent(screenId: String, event: String, params: Map<String, Any> = mapOf())
}
