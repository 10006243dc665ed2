/*
 * Routes analytics events to named senders, to a local sender and, for codes that have a goal
 * mapping, to VWO. Every event gets event_date and event_timestamp added. Until readyAnalytic()
 * runs, events are queued instead of sent, and the ready flag is read and flipped under a lock on
 * the queue, so nothing is queued after the flush begins. The flush sends keyed events to each of
 * their keys and unkeyed events to all senders. Send failures are printed and passed to the crash
 * reporter rather than thrown.
 */
package ru.melrivel.app2.shared.analytics

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

import ru.melrivel.android.abtest.manager.SettingTestManager
import ru.melrivel.android.abtest.service.vwo.VwoService
import app.analytics3.AnalyticsSender2
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.shared.analytics.events.codes.GoalsEventCodesKt.goalsEventCodes

class AnalyticWrapperImpl(
    private val analyticManager: AnalyticsSender2,
    private val crashReporter: CrashReporter,
    abTestSettingManger: SettingTestManager
) : AnalyticWrapper {
    /**
     * Picks the first VwoService among the A/B test services; when there is none it is null, and
     * conversion tracking then does nothing.
     */
    private val vwoService: VwoService? = abTestSettingManger.listServices.find { it is VwoService } as? VwoService

    /**
     * Copies params, which leaves the caller's map unchanged, and stamps both keys with the
     * current time in milliseconds.
     */
    private fun withTimestamps(params: Map<String, Any>): MutableMap<String, Any> =
        params.toMutableMap().apply {
            put("event_date", System.currentTimeMillis())
            put("event_timestamp", System.currentTimeMillis())
        }

    // Events are queued until readyAnalytic() is called
    private val analyticReady = AtomicBoolean(false)
    private val pendingEvents = ConcurrentLinkedQueue<EventModel>()

    private fun sendOrQueueOne(analyticKey: String, eventCode: String, params: Map<String, Any>) {
        val stamped = withTimestamps(params)
        synchronized(pendingEvents) {
            if (!analyticReady.get()) {
                val event = EventModel(listOf(analyticKey), eventCode, stamped)
                // Skips an event that equals one already queued.
                if (!pendingEvents.contains(event)) {
                    pendingEvents.add(event)
                }
                return
            }
        }

        safeCall {
            analyticManager.sendEventOne(analyticKey, eventCode, stamped)
        }
    }

    /**
     * Any failure here, including one from the send, is swallowed without being reported.
     */
    private fun sendLocalEvent(eventCode: String, params: Map<String, Any>) {
        runCatching {
            val stamped = withTimestamps(params)
            synchronized(pendingEvents) {
                if (!analyticReady.get()) {
                    val event = EventModel(listOf("LOCAL_ANALYTIC"), eventCode, stamped)
                    if (!pendingEvents.contains(event)) {
                        pendingEvents.add(event)
                    }
                    return
                }
            }
            analyticManager.sendEventOne("LOCAL_ANALYTIC", eventCode, stamped)
        }
    }

    /**
     * Catches any failure of block, prints it and hands it to the crash reporter; a failure during
     * that reporting is swallowed as well.
     */
    private inline fun safeCall(block: () -> Unit) {
        runCatching {
            block()
        }.onFailure { e ->
            runCatching {
                e.printStackTrace()
                crashReporter.recordException(e)
            }
        }
    }

    private fun trackVwoConversion(eventCode: String) {
        val goalCode = goalsEventCodes[eventCode]
        if (goalCode != null) {
            vwoService?.trackConversion(goalCode)
        }
    }

    override fun logEvent(screenId: String, eventCode: String, params: Map<String, Any>) {
        val stamped = withTimestamps(params)
            .apply { put("screen", screenId) }

        synchronized(pendingEvents) {
            if (!analyticReady.get()) {
                val event = EventModel(null, eventCode, stamped)
                // Unkeyed events are deduplicated by code alone, so while waiting, a second event
                // with the same code but different params is dropped.
                if (pendingEvents.none { it.eventCode == eventCode }) {
                    pendingEvents.add(event)
                }
                return
            }
        }

        safeCall { analyticManager.sendEventAll(eventCode, stamped) }
        // Runs only when the event is sent right away; queued unkeyed events are tracked during
        // the flush instead.
        trackVwoConversion(eventCode)
    }

    override fun logEvent(
        analyticKey: List<String>,
        screenId: String,
        eventCode: String,
        params: Map<String, Any>
    ) {
        // The keyed senders get params plus screen, while the local sender gets params without it.
        val data = params + ("screen" to screenId)

        analyticKey.forEach { analytic -> sendOrQueueOne(analytic, eventCode, data) }

        sendLocalEvent(eventCode, params)
        // Tracked right away even when the keyed sends were only queued, because the flush does
        // not track keyed events.
        trackVwoConversion(eventCode)
    }

    override fun logAppsFlyerEvent(eventCode: String, params: Map<String, Any>) {
        sendOrQueueOne("APPSFLYER", eventCode, params)
        sendLocalEvent(eventCode, params)
    }

    override fun logGoalsRouterEvent(eventCode: String, params: Map<String, Any>) {
        sendOrQueueOne("GOALS_ROUTER", eventCode, params)
        sendLocalEvent(eventCode, params)
        trackVwoConversion(eventCode)
    }

    override fun logEventFirebaseYandex(eventCode: String, params: Map<String, Any>) {
        sendOrQueueOne("FIREBASE", eventCode, params)
        sendOrQueueOne("YANDEX_METRICA", eventCode, params)
        sendLocalEvent(eventCode, params)
    }

    override fun readyAnalytic() {
        // Only the first call flips the flag and flushes; any later call returns at once.
        if (!synchronized(pendingEvents) { analyticReady.compareAndSet(false, true) }) return

        while (pendingEvents.isNotEmpty()) {
            val e = pendingEvents.poll() ?: break
            try {
                // Keyed events go to each named sender without VWO tracking, while unkeyed events
                // go to all senders and are tracked.
                if (!e.analytics.isNullOrEmpty()) {
                    e.analytics.forEach { analyticManager.sendEventOne(it, e.eventCode, e.params) }
                } else {
                    analyticManager.sendEventAll(e.eventCode, e.params)
                    trackVwoConversion(e.eventCode)
                }
            } catch (t: Throwable) {
                runCatching {
                    t.printStackTrace()
                    crashReporter.recordException(t)
                }
            }
        }
    }
}
