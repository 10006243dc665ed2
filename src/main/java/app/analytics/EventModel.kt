/*
 * Pairs an event code with its ordered parameter map for later sending.
 */
package app.analytics

data class EventModel(
    val eventCode: String,
    val params: LinkedHashMap<String, Any>
)
