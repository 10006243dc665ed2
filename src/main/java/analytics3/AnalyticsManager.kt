/*
 * Forwards analytics calls to the trackers in the AnalyticsSender2 map. User properties go to
 * every registered tracker, while the Firebase call reaches only the entry stored under
 * "FIREBASE".
 */
package analytics3

import app.analytics3.AnalyticsSender2
import ru.melrivel.android.analyticslite.exceptions.NotFoundAnalyticException

class AnalyticsManager(
    private val trackers: AnalyticsSender2
) : AnalyticsTracker {

    override fun setUserProperties(data: Map<String, Any>) {
        trackers.analyticsByKey.values.forEach { it.setUserProperties(data) }
    }

    override fun sendFirebaseEvent(data: Map<String, Any>) {
        // A missing "FIREBASE" entry is not skipped: the elvis throws NotFoundAnalyticException
        // instead of dropping the data.
        trackers.analyticsByKey["FIREBASE"]?.setUserProperties(data) ?: throw NotFoundAnalyticException("Not found analytic " + "FIREBASE")
    }

    override fun clearUserProperties(excludeKeys: List<String>) {
        trackers.analyticsByKey.values.forEach { it.addTags(excludeKeys) }
    }
}
