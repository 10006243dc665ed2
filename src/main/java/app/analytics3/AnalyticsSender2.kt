/*
 * Sends analytics events and default-param changes to a map of trackers keyed by name, either to
 * every tracker or to the one stored under a given key. Lookups of a key that is not in the map
 * throw NotFoundAnalyticException. Broadcast sends keep going when a tracker reports
 * EmptyDefaultParamsException, and rethrow it once every tracker has been called.
 */
package app.analytics3

import app.analytics4.EventTracker
import app.analytics4.AnalyticsLogger
import ru.melrivel.android.analyticslite.exceptions.EmptyDefaultParamsException
import ru.melrivel.android.analyticslite.exceptions.NotFoundAnalyticException

/**
 * Only sendLocalEvent looks up this key, so that method reaches one tracker at most.
 */
private const val LOCAL_ANALYTIC_KEY = "LOCAL_ANALYTIC"

class AnalyticsSender2(
    val analyticsByKey: Map<String, EventTracker>
) {
    private val logger = AnalyticsLogger()

    fun sendEvent(eventCode: String, eventData: LinkedHashMap<String, Any?>) {
        // Holds the last EmptyDefaultParamsException seen, so later trackers still get the event.
        // If several trackers fail, only the last exception is rethrown.
        var emptyParamsException: EmptyDefaultParamsException? = null
        analyticsByKey.forEach { (_, analytic) ->
            try {
                // Exceptions of any other type escape the loop at once, and trackers after this
                // one are skipped.
                analytic.logEvent(eventCode, eventData)
            } catch (exception: EmptyDefaultParamsException) {
                logger.w("Has EmptyDefaultParamsException in $analytic")
                emptyParamsException = exception
            }
        }
        emptyParamsException?.let { throw it }
    }

    /**
     * Default params that every tracker adds to its events (UpdaterDefaultParams): set for all
     * trackers or for the one under the key, and removed the same way.
     */
    fun setDefaultParamsAll(params: Map<String, Any>) {
        analyticsByKey.values.forEach { it.setUserProperties(params) }
    }

    fun setDefaultParamsOne(analyticKey: String, params: Map<String, Any>) {
        (analyticsByKey[analyticKey] ?: throw NotFoundAnalyticException("Not found analytic $analyticKey"))
            .setUserProperties(params)
    }

    fun removeDefaultParams(keys: List<String>) {
        analyticsByKey.values.forEach { it.addTags(keys) }
    }

    fun removeDefaultParamsOne(analyticKey: String, keys: List<String>) {
        (analyticsByKey[analyticKey] ?: throw NotFoundAnalyticException("Not found analytic $analyticKey"))
            .addTags(keys)
    }

    fun sendLocalEvent(eventCode: String, eventData: LinkedHashMap<String, Any?>) {
        logger.w("Start send one analytic with key $LOCAL_ANALYTIC_KEY")
        // When no tracker is stored under LOCAL_ANALYTIC_KEY, the ?. call yields null and the
        // elvis throws NotFoundAnalyticException.
        analyticsByKey[LOCAL_ANALYTIC_KEY].apply {
            this?.logEvent(eventCode, eventData)
                ?: throw NotFoundAnalyticException("Not found analytic $LOCAL_ANALYTIC_KEY")
        }
    }

    /** An event to the tracker under the key (AnalyticWrapperImpl's calls), or to every tracker. */
    fun sendEventOne(analyticKey: String, eventCode: String, params: Map<String, Any>) {
        (analyticsByKey[analyticKey] ?: throw NotFoundAnalyticException("Not found analytic $analyticKey"))
            .logEvent(eventCode, LinkedHashMap(params))
    }

    /**
     * Copies params into a LinkedHashMap so the broadcast goes through sendEvent's exception
     * handling.
     */
    fun sendEventAll(eventCode: String, params: Map<String, Any>) = sendEvent(eventCode, LinkedHashMap(params))
}
