package analytics3

/**
 * User properties of every analytics system (AnalyticsManager sends them through the trackers).
 */
interface AnalyticsTracker {

    fun setUserProperties(data: Map<String, Any>)

    /** Sets the properties in Firebase only. */
    fun sendFirebaseEvent(data: Map<String, Any>)

    /** Removes the user properties under the given keys. */
    fun clearUserProperties(excludeKeys: List<String>)
}
