/*
 * Sends events to MyTracker, gated by the initialized flag. flush sets MyTracker's debug mode from
 * the logger, and logEvent turns each value into its string form before tracking.
 */
package analytics2

import android.app.Application
import app.analytics4.BaseAnalyticsTracker
import com.my.tracker.MyTracker
import ru.melrivel.android.analyticslite.exceptions.AnalyticNotInitializeException

internal class MyTargetTracker(
    private val application: Application,
) : BaseAnalyticsTracker(mapOf()) {

    private var initialized = false

    override fun flush() {
        if (initialized) {
            MyTracker.setDebugMode(logger.isDebug())
        }
    }

    override fun logEvent(
        eventName: String,
        params: LinkedHashMap<String, Any>
    ) {
        super.logEvent(eventName, params)
        val myParams = enrichParams(eventName, params)
        // The base logEvent and enrichParams have already run by the time this check throws for an
        // uninitialized tracker.
        if (initialized) {
            val mutableMap = myParams.mapValues { it.value.toString() }
            MyTracker.trackEvent(eventName, mutableMap)
        } else {
            throw AnalyticNotInitializeException("MY_TRACKER")
        }
    }
}
