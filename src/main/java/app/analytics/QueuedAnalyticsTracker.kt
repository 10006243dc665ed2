/*
 * Buffers analytics events until activate runs, then sends those and every later event directly to
 * the sender. logEvent checks the flushing flag: once the flag is set, events go out at once;
 * before that, they are queued, keeping only the first event per code. activate sets the flag once
 * and drains the queue. Send failures on either path are printed and reported to the error
 * reporter.
 */
package app.analytics

import app.analytics3.AnalyticsSender2
import app.crashreport.ErrorReporter
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class QueuedAnalyticsTracker(
    private val analytics: AnalyticsSender2,
    private val errorHandler: ErrorReporter
) : AnalyticsTracker {

    /**
     * Holds events logged before activate; drained by activate, or by logEvent if it queued
     * an event after activate began.
     */
    private val pendingEvents = ConcurrentLinkedQueue<EventModel>()
    /**
     * Set once by activate and never cleared, so a second call to activate returns without
     * draining.
     */
    private val flushing = AtomicBoolean(false)

    override fun logEvent(screenId: String, eventCode: String, params: Map<String, Any>) {
        val allParams = LinkedHashMap(params)
        allParams["screen"] = screenId
        if (flushing.get()) {
            runCatching { analytics.sendEvent(eventCode, LinkedHashMap(allParams)) }
                .onFailure {
                    runCatching {
                        it.printStackTrace()
                        errorHandler.logError(it, null)
                    }
                }
        } else {
            val event = EventModel(eventCode, allParams)
            // Until activated, only the first event per code is kept
            if (pendingEvents.isEmpty() || pendingEvents.none { it.eventCode == eventCode }) {
                pendingEvents.add(event)
            }
            // Re-checks the flag after queuing, so an event added while activate is running is
            // still sent rather than left in the queue.
            if (flushing.get()) {
                drainPending()
            }
        }
    }

    override fun activate() {
        if (!flushing.compareAndSet(false, true)) {
            return
        }
        drainPending()
    }

    private fun drainPending() {
        while (!pendingEvents.isEmpty()) {
            val event = pendingEvents.poll() ?: return
            runCatching { analytics.sendEvent(event.eventCode, LinkedHashMap(event.params)) }
                .onFailure {
                    runCatching {
                        it.printStackTrace()
                        errorHandler.logError(it, null)
                    }
                }
        }
    }
}
