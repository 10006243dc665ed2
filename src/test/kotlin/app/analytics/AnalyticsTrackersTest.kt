/*
 * Three tests. The queued tracker buffers events until activate. The sender tries every tracker
 * even when one throws, and the queued tracker passes that failure to the reporter. The base
 * tracker needs default params and nests the params its contract names. Recorder and the reporter
 * object capture what reaches a tracker and the reporter.
 */
package app.analytics

import app.analytics3.AnalyticsSender2
import app.analytics4.BaseAnalyticsTracker
import app.analytics4.EventTracker
import app.crashreport.ErrorReporter
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.android.analyticslite.exceptions.EmptyDefaultParamsException

/** The run policy of the queued tracker, the sender's error rule and the base tracker's params. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackersTest {

    /**
     * Records each event name with a copy of its params, so later changes to the caller's map do
     * not alter the record. With failing set, it throws EmptyDefaultParamsException instead of
     * recording.
     */
    private class Recorder(private val failing: Boolean = false) : EventTracker {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun addTags(tags: List<String>) {}
        override fun flush() {}
        override fun logEvent(eventName: String, param: LinkedHashMap<String, Any>) {
            if (failing) throw EmptyDefaultParamsException("empty")
            events += eventName to HashMap(param)
        }
        override fun setUserProperties(map: Map<String, Any>) {}
    }

    /**
     * Every throwable passed to recordException, in the order reported.
     */
    private val errors = mutableListOf<Throwable?>()
    private val reporter = object : ErrorReporter {
        override fun setCollectionEnabled(app: Application) {}
        override fun setUserIdentifier(userId: String?) {}
        override fun recordException(e: Throwable?, tags: Map<String, String>?) { errors += e }
        override fun log(message: String) {}
        override fun setCustomKey(key: String, value: String) {}
    }

    @Test
    fun queuedTrackerKeepsFirstEventPerCodeUntilActivatedThenSendsAtOnce() {
        val recorder = Recorder()
        val tracker = QueuedAnalyticsTracker(AnalyticsSender2(mapOf("A" to recorder)), reporter)

        // Two OPEN events for "main" with different params, then CLICK for "list". None reaches
        // the recorder before activation.
        tracker.logEvent("main", "OPEN", mapOf("n" to 1))
        tracker.logEvent("main", "OPEN", mapOf("n" to 2))
        tracker.logEvent("list", "CLICK")
        assertTrue(recorder.events.isEmpty())

        // On activation the queue is sent in order. Only the first OPEN (n = 1) survives, and each
        // event carries its screen as the "screen" param.
        tracker.activate()
        assertEquals(
            listOf("OPEN" to mapOf("n" to 1, "screen" to "main"), "CLICK" to mapOf("screen" to "list")),
            recorder.events
        )

        // After activation events go straight out. The tracker's own "screen" value "main" wins
        // over the "other" passed in params.
        tracker.logEvent("main", "OPEN", mapOf("screen" to "other"))
        assertEquals("OPEN" to mapOf("screen" to "main"), recorder.events.last())
    }

    @Test
    fun senderTriesEveryTrackerAndQueuedTrackerReportsTheEmptyParamsFailure() {
        val recorder = Recorder()
        // linkedMapOf keeps BAD ahead of GOOD, so the failing tracker is tried first.
        val tracker = QueuedAnalyticsTracker(
            AnalyticsSender2(linkedMapOf("BAD" to Recorder(failing = true), "GOOD" to recorder)),
            reporter
        )
        tracker.activate()

        tracker.logEvent("main", "OPEN")

        // GOOD still gets OPEN although BAD threw, and exactly one error reaches the reporter.
        assertEquals(listOf("OPEN"), recorder.events.map { it.first })
        assertTrue(errors.single() is EmptyDefaultParamsException)
    }

    @Test
    fun baseTrackerNeedsDefaultsAndNestsParamsByContract() {
        // The contract nests the user property region_id under the "params" key.
        val tracker = object : BaseAnalyticsTracker(mapOf("region_id" to listOf("params"))) {}

        // Logging before any user properties are set fails with EmptyDefaultParamsException.
        val noDefaults = runCatching { tracker.logEvent("OPEN", linkedMapOf("a" to 1)) }
        assertTrue(noDefaults.exceptionOrNull() is EmptyDefaultParamsException)

        tracker.setUserProperties(mapOf("region_id" to 3))
        // With region_id = 3 set, the result holds {"region_id": 3} under "params", keeps "other"
        // and adds event_id "OPEN". The vacancy_id passed as 0 is absent.
        val params = tracker.buildParams("OPEN", linkedMapOf("vacancy_id" to 0, "other" to "x"))
        assertEquals(mapOf("region_id" to 3), params["params"])
        assertEquals("x", params["other"])
        assertEquals("OPEN", params["event_id"])
        assertFalse(params.containsKey("vacancy_id"))
    }
}
