/*
 * Runs one task on a held target, chosen by an integer selector: run() casts the target to the
 * type its branch expects and acts on it. Most branches forward the target to a single call. Three
 * branches hold inline logic. Branch 10 hands option values to every options observer and clears
 * persisted scope files. Branch 11 rebuilds an interrupted replay segment from the cache directory
 * and captures it. The default branch registers a table observer once, then recomputes a value
 * while it is marked invalid. A target of the wrong type fails with ClassCastException at the
 * cast.
 */
package app.dispatch

import android.content.Context
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKScheduler
import com.yandex.div.core.view2.animations.DivTransitionHandler
import com.yandex.mobile.ads.impl.fe0
import com.yandex.mobile.ads.impl.rl_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryReplayEvent
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.ScreenshotRecorderConfig
import sorting.KindComparator
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.util.Arrays
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Runs one of several unrelated background tasks on [target]; [kind] selects which one. */
class BackgroundTaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * No state is kept between calls and each branch reads only target, so running the same
     * instance again repeats its task.
     */
    override fun run() {
        val that = target
        when (kind) {
            // Branches 0–2, 4–7 and 9 only pass the cast target on; no result is returned or
            // checked here.
            0 -> fe0.b(that as Ref.ObjectRef<*>)
            1 -> rl_2.a(that as rl_2)
            2 -> DivTransitionHandler.a(that as DivTransitionHandler)
            // GONE also drops the bar from layout, unlike INVISIBLE.
            3 -> (that as ContentLoadingProgressBar).visibility = View.GONE
            4 -> com.my.tracker.obfuscated.b1_2.e(that as Context)
            5 -> com.my.tracker.obfuscated.e_2.a(that as com.my.tracker.obfuscated.e_2)
            6 -> com.my.tracker.obfuscated.w1_2.a(that as com.my.tracker.obfuscated.w1_2)
            7 -> (that as f8.c_2).a()
            8 -> {
                val websocketLiveSession = that as m9.a_2
                try {
                    // The lookup and g0 both sit in the try, so any Exception is handed to
                    // VKScheduler wrapped in DeferredTask2 kind 10 rather than escaping run(). A
                    // result is handed over wrapped in DispatchRunnable2 kind 12.
                    val apiManager = VK.b
                    val result = websocketLiveSession.g0(apiManager)
                    VKScheduler.a(DispatchRunnable2(result, 12))
                } catch (e: Exception) {
                    VKScheduler.a(DeferredTask2(e, 10))
                }
            }
            9 -> io.appmetrica.analytics.impl.r1_2.a(that as Array<Any?>)
            10 -> {
                val options = that as SentryOptions
                // Each observer receives the same seven option values in this fixed order; an
                // empty observer list does nothing.
                for (observer in options.getOptionsObservers()) {
                    observer.g(options.getRelease())
                    observer.e(options.getProguardUuid())
                    observer.f(options.getSdkVersion())
                    observer.b(options.getDist())
                    observer.d(options.getEnvironment())
                    observer.a(options.getTags())
                    observer.c(options.getSessionReplay().b)
                }
                // When no persisting scope observer is found, both the queue clearing and the nine
                // file calls are skipped.
                val persistingScopeObserver = options.findPersistingScopeObserver()
                if (persistingScopeObserver != null) {
                    try {
                        // An IOException is only logged at ERROR, so the file calls below still
                        // run; other exceptions leave run().
                        persistingScopeObserver.b.a().clear()
                    } catch (e2: IOException) {
                        persistingScopeObserver.a.getLogger().d(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e2)
                    }
                    // Each of the nine file names is passed to a(...) in turn, in this order.
                    persistingScopeObserver.a("user.json")
                    persistingScopeObserver.a("level.json")
                    persistingScopeObserver.a("request.json")
                    persistingScopeObserver.a("fingerprint.json")
                    persistingScopeObserver.a("contexts.json")
                    persistingScopeObserver.a("extras.json")
                    persistingScopeObserver.a("tags.json")
                    persistingScopeObserver.a("trace.json")
                    persistingScopeObserver.a("transaction.json")
                }
            }
            11 -> {
                val replayIntegration = that as ReplayIntegration
                // With no persisting observer, or no stored replay id, control falls through to
                // j("") at the end of the branch.
                val persistingScopeObserver = replayIntegration.d.findPersistingScopeObserver()
                if (persistingScopeObserver != null) {
                    val replayId = persistingScopeObserver.b(replayIntegration.d, "replay.json", String::class.java)
                    if (replayId != null) {
                        val sentryId = io.sentry.protocol.q_2(replayId)
                        // An id equal to q_2.c ends at once with j(""), as every path that yields
                        // no usable segment does.
                        if (sentryId == io.sentry.protocol.q_2.c) {
                            replayIntegration.j("")
                            return
                        }
                        val options = replayIntegration.d
                        val cacheDirPath = options.getCacheDirPath()
                        val fileObject: File?
                        if (cacheDirPath != null && cacheDirPath.length != 0) {
                            // The directory is named "replay_" plus the id. The mkdirs result is
                            // ignored, so an existing directory is accepted.
                            fileObject = File(options.getCacheDirPath()!!, "replay_" + sentryId)
                            fileObject.mkdirs()
                        } else {
                            options.getLogger().g(
                                SentryLevel.WARNING,
                                "SentryOptions.cacheDirPath is not set, session replay is no-op"
                            )
                            fileObject = null
                        }
                        val targetFile = File(fileObject, ".ongoing_segment")
                        val lastSegment: io.sentry.android.replay.b_2?
                        if (!targetFile.exists()) {
                            options.getLogger().g(SentryLevel.DEBUG, "No ongoing segment found for replay: %s", sentryId)
                            io.sentry.util.b_2.a(fileObject)
                            lastSegment = null
                        } else {
                            // Each line is read as key=value, with later duplicate keys
                            // overwriting earlier ones. Because limit is 2, "replay.recording=a=b"
                            // keeps "a=b" as the value. A line with no '=' splits into one
                            // element, and the destructuring then throws.
                            val replayValues = LinkedHashMap<String, String>()
                            targetFile.bufferedReader(Charsets.UTF_8).use {
                                for (line in it.lineSequence()) {
                                    val (key, value) = line.split("=", limit = 2)
                                    replayValues.put(key, value)
                                }
                            }
                            // A missing key or non-numeric text gives null, which the check below
                            // rejects.
                            val height = replayValues["config.height"]?.toIntOrNull()
                            val width = replayValues["config.width"]?.toIntOrNull()
                            val frameRate = replayValues["config.frame-rate"]?.toIntOrNull()
                            val bitRate = replayValues["config.bit-rate"]?.toIntOrNull()
                            val id = replayValues["segment.id"]?.toIntOrNull()
                            // runCatching turns any parse failure into null instead of an
                            // exception.
                            val timestamp = kotlin.runCatching {
                                io.sentry.i_2.h(replayValues["segment.timestamp"] ?: "")
                            }.getOrNull()
                            // valueOf throws for a name that is not a ReplayType constant;
                            // runCatching turns that into null.
                            val replayType = kotlin.runCatching {
                                SentryReplayEvent.ReplayType.valueOf(replayValues["replay.type"] ?: "")
                            }.getOrNull()
                            // All seven values must be present and the segment id must not be -1.
                            // Otherwise the attempt is logged at DEBUG, the directory goes to
                            // b_2.a, and the result is null.
                            if (height != null && width != null && frameRate != null && bitRate != null && id != null &&
                                id != -1 && timestamp != null && replayType != null
                            ) {
                                val screenshotRecorderConfig =
                                    ScreenshotRecorderConfig(width, height, 1.0f, 1.0f, frameRate, bitRate)
                                val replayCache = ReplayCache(options, sentryId)
                                replayCache.m()?.listFiles(io.sentry.android.replay.e_2(replayCache))
                                val frames = replayCache.i
                                if (!frames.isEmpty()) {
                                    // Sorting runs only when there is more than one frame.
                                    if (frames.size > 1) {
                                        frames.sortWith(io.sentry.android.replay.f_2())
                                    }
                                    // SESSION replays keep the stored segment id; every other type
                                    // restarts at segment 0.
                                    val segmentId = if (replayType == SentryReplayEvent.ReplayType.SESSION) id else 0
                                    var segmentTimestamp: Date = timestamp
                                    if (replayType != SentryReplayEvent.ReplayType.SESSION) {
                                        // Buffered replays start at their first stored frame.
                                        segmentTimestamp = io.sentry.i_2.g((frames.first() as io.sentry.android.replay.g_2).b)
                                    }
                                    // The duration runs from the start to the last frame, plus one
                                    // frame interval using integer division. Example: last frame
                                    // at 12000, start at 10000, frameRate 4 gives 2000 + 250 =
                                    // 2250. With frameRate 3 the interval is 333. A frameRate of 0
                                    // makes the division throw ArithmeticException.
                                    val duration = (frames.last() as io.sentry.android.replay.g_2).b -
                                        segmentTimestamp.time + 1000 / frameRate
                                    val recording = replayValues["replay.recording"]
                                    // The stored recording is deserialized into V0_2 and its
                                    // events are copied into a LinkedList. A missing key or null
                                    // events give an empty list.
                                    val decodedRecording = if (recording != null) {
                                        val reader = StringReader(recording)
                                        val replayRecording = options.getSerializer().d(reader, io.sentry.V0_2::class.java)
                                        val events = replayRecording?.c
                                        if (events != null) LinkedList(events) else emptyList()
                                    } else {
                                        emptyList()
                                    }
                                    val screenReplayonError = replayValues["replay.screen-at-start"]
                                    // Events are sorted with KindComparator(1) before being stored
                                    // in the segment.
                                    lastSegment = io.sentry.android.replay.b_2(
                                        screenshotRecorderConfig,
                                        replayCache,
                                        segmentTimestamp,
                                        segmentId,
                                        duration,
                                        replayType,
                                        screenReplayonError,
                                        decodedRecording.sortedWith(KindComparator(1))
                                    )
                                } else {
                                    options.getLogger().g(
                                        SentryLevel.DEBUG,
                                        "No frames found for replay: %s, deleting the replay",
                                        sentryId
                                    )
                                    io.sentry.util.b_2.a(fileObject)
                                    lastSegment = null
                                }
                            } else {
                                options.getLogger().g(
                                    SentryLevel.DEBUG,
                                    "Incorrect segment values found for replay: %s, deleting the replay",
                                    sentryId
                                )
                                io.sentry.util.b_2.a(fileObject)
                                lastSegment = null
                            }
                        }
                        // Reached with null from the missing-file, bad-values and no-frames paths,
                        // which all end with j("").
                        if (lastSegment == null) {
                            replayIntegration.j("")
                            return
                        }
                        // The as? cast gives null rather than an exception when the stored
                        // breadcrumbs are not a List.
                        val breadcrumbs = persistingScopeObserver.b(
                            replayIntegration.d,
                            "breadcrumbs.json",
                            List::class.java
                        ) as? List<io.sentry.Breadcrumb>
                        val hub = replayIntegration.e
                        val recorderConfig = lastSegment.a
                        val segments = LinkedList(lastSegment.h)
                        // Arguments are taken from the rebuilt segment and its recorder config;
                        // breadcrumbs may be null here.
                        val payload = io.sentry.android.replay.capture.e_2.a_2.a(
                            hub, replayIntegration.d, lastSegment.e,
                            lastSegment.c, sentryId,
                            lastSegment.d, recorderConfig.b, recorderConfig.a,
                            lastSegment.f, lastSegment.b, recorderConfig.e, recorderConfig.f,
                            lastSegment.g, breadcrumbs, segments
                        )
                        // Capture via C happens only for the a_2 payload subtype with a non-null
                        // hub. Otherwise nothing is sent, but j(replayId) still runs.
                        if (payload is io.sentry.android.replay.capture.e_2.b_2.a_2) {
                            val logger = io.sentry.util.c_2.a(ReplayIntegration.a_2())
                            val hub2 = replayIntegration.e
                            if (hub2 != null) {
                                logger.g = payload.b
                                hub2.C(payload.a, logger)
                            }
                        }
                        // Only this path passes the stored replay id to j instead of "".
                        replayIntegration.j(replayId)
                        return
                    }
                }
                // Reached when there is no persisting observer or no stored replay id.
                replayIntegration.j("")
            }
            else -> {
                val room = that as q3.k_2<Any?>
                // compareAndSet on r lets registration run at most once per target, even when
                // several threads call run() at the same time.
                if (room.r.compareAndSet(false, true)) {
                    val tracker = room.l.e
                    val observer = room.o
                    val observerWrapper: q3.g_2.c_2 = q3.g_2.e_2(tracker, observer)
                    val tableNames = tracker.c(observerWrapper.a)
                    val tableIdList = ArrayList<Int>(tableNames.size)
                    for (tableName in tableNames) {
                        // Locale.US keeps case folding independent of the device locale. For
                        // example, a Turkish locale would lowercase "I" to a dotless i.
                        val lowerName = tableName.lowercase(Locale.US)
                        // An unknown table name throws IllegalArgumentException before anything is
                        // registered.
                        val tableId = tracker.d.get(lowerName) as Int?
                            ?: throw IllegalArgumentException("There is no table with name " + tableName)
                        tableIdList.add(tableId)
                    }
                    val tableIds = tableIdList.toIntArray()
                    val newWrapper = q3.g_2.d_2(observerWrapper, tableIds, tableNames)
                    // The insertion into k happens under k's own lock. Only a null result leads to
                    // the counting below.
                    val added = synchronized(tracker.k) {
                        tracker.k.b(observerWrapper, newWrapper)
                    }
                    if (added == null) {
                        val observedTables = tracker.i
                        val dirtyCache = Arrays.copyOf(tableIds, tableIds.size)
                        var needsSync = false
                        synchronized(observedTables) {
                            // Each table's counter is incremented. A table going from 0 to 1 sets
                            // d and requests a sync. Example: ids [2, 5] with counts [0, 3] become
                            // [1, 4], and table 2 triggers the sync.
                            for (tableId in dirtyCache) {
                                val count = observedTables.a[tableId]
                                observedTables.a[tableId] = count + 1
                                if (count == 0L) {
                                    observedTables.d = true
                                    needsSync = true
                                }
                            }
                        }
                        if (needsSync) {
                            val database = tracker.a
                            // The sync runs only when database.m() is true; otherwise the set d
                            // flag is left as it is.
                            if (database.m()) {
                                tracker.e(database.h().getWritableDatabase())
                            }
                        }
                    }
                }
                var anotherRequestWaiting: Boolean
                // The q flag lets only one thread compute at a time. A thread that fails its
                // compareAndSet leaves with computed false and relies on the current holder.
                do {
                    val computing = room.q
                    val compareAndSet = computing.compareAndSet(false, true)
                    val invalid = room.p
                    var computed = false
                    if (compareAndSet) {
                        try {
                            var value: Any? = null
                            // Each pass consumes the invalid flag p. The value is recomputed for
                            // as long as p gets set again during a call, and only the last value
                            // is posted via j.
                            while (invalid.compareAndSet(true, false)) {
                                try {
                                    value = room.n.call()
                                    computed = true
                                } catch (e: Exception) {
                                    // A failing call is rethrown wrapped. The finally block below
                                    // still clears q, so later runs are not blocked.
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            if (computed) {
                                room.j(value)
                            }
                        } finally {
                            computing.set(false)
                        }
                    }
                    // The loop repeats only when this pass computed a value and p was set again
                    // after q was released. This catches an invalidation that arrived while
                    // another thread could not take q.
                    anotherRequestWaiting = computed && invalid.get()
                } while (anotherRequestWaiting)
            }
        }
    }
}
