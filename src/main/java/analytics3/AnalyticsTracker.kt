package analytics3

/**
 * User properties of every analytics service: set them, send them to Firebase only, or clear all
 * but the given keys (AnalyticsManager implements it over the sender's trackers).
 */
interface AnalyticsTracker {

    fun setUserProperties(data: Map<String, Any>)

    fun sendFirebaseEvent(data: Map<String, Any>)

    fun clearUserProperties(excludeKeys: List<String>)
}
