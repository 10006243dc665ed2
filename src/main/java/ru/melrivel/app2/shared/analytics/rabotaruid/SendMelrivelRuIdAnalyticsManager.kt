/*
 * Declares one operation: log a named analytics event with a mutable parameter map.
 */
package ru.melrivel.app2.shared.analytics.rabotaruid

interface SendMelrivelRuIdAnalyticsManager {
    fun logEvent(event: String, params: MutableMap<String, Any>)
}
