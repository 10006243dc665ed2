/*
 * Immutable event description: optional analytics target list, event code and parameters.
 */
package ru.melrivel.app2.shared.analytics

data class EventModel(
    val analytics: List<String>?,
    val eventCode: String,
    val params: Map<String, Any>
)
