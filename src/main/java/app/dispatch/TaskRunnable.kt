/*
 * Runs one queued task chosen by an integer kind against a single captured target, casting target
 * to the type that kind expects. Most kinds make one forwarding call. The larger branches diff
 * Compose semantics snapshots for content capture, and load emoji font metadata, reporting success
 * or failure to a callback under a lock. Another decides whether a replay screenshot should be
 * taken and posts ActionRunnable kind 4 to take it, and one moves focus on an edit text according
 * to insets visibility. Any kind other than 0 to 12 takes the focus path.
 */
package app.dispatch

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.view.View
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.semantics.SemanticsConfigurationKt
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ProcessLifecycleOwner
import app.view.helpers.FocusHelper
import capture.NodeCopy
import capture.NodeInfo
import com.yandex.mobile.ads.impl.gd2
import com.yandex.mobile.ads.impl.l02
import com.yandex.mobile.ads.impl.n02
import com.yandex.mobile.ads.impl.rl_2
import graphics.FontFiles
import graphics.TypefaceFactory
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.replay.WindowRecorder
import metadata.EmojiMetadata
import metadata.EmojiMetadataReader
import profile.SyncExecutor
import views.ViewCallback
import views.ViewCompatUtils
import windows.WindowUtils

/**
 * Runnable that runs one of several tasks on [target], selected by [kind].
 */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    constructor(tracker: io.sentry.android.core.a_2, callback: ViewCallback) : this(tracker, 7)

    override fun run() {
        when (kind) {
            0 -> (target as gd2).d()
            1 -> l02.a(target as n02)
            2 -> rl_2.c(target as rl_2)
            3 -> {
                val manager = target as AndroidContentCaptureManager

                // Nothing happens unless manager.c() is true; otherwise p, q and o are left
                // unchanged.
                if (manager.c()) {
                    val view = manager.b

                    view.x(true)

                    // j and h receive the current root from semanticsOwner.a() together with the
                    // previous root copy p, before the snapshot from manager.b() is diffed against
                    // o.
                    manager.j(view.semanticsOwner.a(), manager.p)

                    manager.h(view.semanticsOwner.a(), manager.p)

                    val newNodeSnapshot = manager.b()

                    var keys = newNodeSnapshot.keys
                    var modifiedKeys = newNodeSnapshot.metadata
                    // metadata holds one long per group of eight slots, and length is the index of
                    // the last group scanned. A metadata array of size 3 gives length 1, so groups
                    // 0 and 1 are scanned; a negative length skips the scan.
                    var length = modifiedKeys.size - 2

                    val previousNodes = manager.o

                    if (length >= 0) {
                        var i = 0
                        while (true) {
                            var slot = modifiedKeys[i]
                            // each long holds eight control bytes; a clear high bit marks a used slot
                            if (slot.inv().shl(7).and(slot).and(-9187201950435737472) != -9187201950435737472) {
                                // numSlots is 8 for every group before the last and 7 for the
                                // last. With length 2, i = 0 gives (-2).inv() = 1, ushr 31 = 0, so
                                // 8; i = 2 gives (0).inv() = -1, ushr 31 = 1, so 7.
                                val numSlots = (i - length).inv().ushr(31).let { 8 - it }

                                for (j in 0 until numSlots) {
                                    // Each pass tests the low control byte, then shifts the next
                                    // one down by 8 bits. A value below 128 marks slot j of group
                                    // i as used, and its key sits at index i * 8 + j, so group 2,
                                    // slot 3 gives 19.
                                    if (slot and 0xFF < 128L) {
                                        val newVirtid = keys[(i shl 3) + j]

                                        // A key missing from o is treated as a newly appeared
                                        // node; a key present there is compared against its stored
                                        // config.
                                        val vn = previousNodes.get(newVirtid)

                                        val oldNode = newNodeSnapshot.get(newVirtid) as NodeInfo?

                                        val node = oldNode?.node ?: throw IllegalStateException("no value for specified key")
                                        val attrs = node.d

                                        val id = node.g
                                        if (vn == null) {
                                            // For a new node, the first value of
                                            // SemanticsProperties.u is reported through manager.i.
                                            // A null lookup reaches manager.i as the string
                                            // "null".
                                            for (entry in attrs) {
                                                val key = entry.key

                                                if (key == SemanticsProperties.u) {
                                                    val v =
                                                        SemanticsConfigurationKt.a(attrs, SemanticsProperties.u)

                                                    manager.i(id, v?.first().toString())
                                                }
                                            }
                                        } else {
                                            for (entry in attrs) {
                                                val key = entry.key

                                                if (key == SemanticsProperties.u) {
                                                    val v2 =
                                                        SemanticsConfigurationKt.a(
                                                            vn.config,
                                                            SemanticsProperties.u
                                                        )
                                                    val value = v2?.first()

                                                    val newV =
                                                        SemanticsConfigurationKt.a(attrs, SemanticsProperties.u)
                                                    val newValue = newV?.first()
                                                    // An existing node is reported only when the first
                                                    // value of SemanticsProperties.u differs between its
                                                    // stored config and the current attributes.
                                                    if (value != newValue) {
                                                        manager.i(id, newValue.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    slot = slot shr 8
                                }
                                // Only the last group has fewer than eight slots, so this break
                                // ends the scan after it. The i == length check below covers a
                                // last group with no used slot.
                                if (numSlots != 8) break
                            }
                            //  Перемещаем поиск на следующий слот...
                            if (i == length) break
                            i++
                        }
                    }

                    // o is cleared only after the diff, so the comparison above still sees the
                    // previous pass. It is then refilled from a fresh manager.b() snapshot.
                    previousNodes.clear()

                    val currentNodes = manager.b()

                    keys = currentNodes.keys
                    val values = currentNodes.values
                    modifiedKeys = currentNodes.metadata
                    length = modifiedKeys.size - 2
                    if (length >= 0) {
                        var i = 0
                        while (true) {
                            var slot = modifiedKeys[i]
                            // each long holds eight control bytes; a clear high bit marks a used slot
                            if (slot.inv().shl(7).and(slot).and(-9187201950435737472) != -9187201950435737472) {
                                val numSlots = (i - length).inv().ushr(31).let { 8 - it }

                                for (j in 0 until numSlots) {
                                    if (slot and 0xFF < 128L) {
                                        // Here the slot index itself addresses both keys and
                                        // values, and each used key is stored with a NodeCopy of
                                        // its node.
                                        val newVirtid = (i shl 3) + j

                                        val oldNode = values[newVirtid] as NodeInfo
                                        previousNodes.set(
                                            keys[newVirtid],
                                            NodeCopy(oldNode.node, manager.b())
                                        )
                                    }
                                    slot = slot shr 8
                                }
                                if (numSlots != 8) break
                            }
                            //  Перемещаем поиск на следующий слот...
                            if (i == length) break
                            i++
                        }
                    }

                    // p takes a copy of the current root and q is reset, so the next run hands
                    // this root to j and h as the previous one.
                    val newNode2 = NodeCopy(view.semanticsOwner.a(), manager.b())

                    manager.p = newNode2
                    manager.q = false
                }
            }
            4 -> {
                val loader = target as androidx.emoji2.text.e_2.b_2
                // The load is skipped when h is null at the start. h is read again under loader.d
                // before each report, so a value changed between the checks is not used.
                synchronized(loader.d) { if (loader.h == null) return }

                try {
                    val requestResult = loader.c()
                    val result = requestResult.resultCode
                    if (result == 2) {
                        synchronized(loader.d) {
                        }
                    }

                    // Any nonzero resultCode becomes an exception, which the outer catch hands to
                    // h.a like any other failure.
                    if (result != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($result)")
                    }

                    val metadataRepo: EmojiMetadata = try {
                        // Both trace sections are closed in finally blocks, inner first, so a
                        // throw while building the typeface or reading metadata leaves no section
                        // open.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFonts(loader.a, arrayOf(requestResult), 0)
                        val emojiMetadataBuffer = FontFiles.map(loader.a, requestResult.uri)

                        if (emojiMetadataBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, EmojiMetadataReader.read(emojiMetadataBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    synchronized(loader.d) {
                        val h = loader.h
                        if (h != null) {
                            h.b(metadataRepo)
                        }
                    }
                    // loader.b() runs after both the success report and the failure report,
                    // following every load that gets past the first h check.
                    loader.b()
                } catch (t: Throwable) {
                    synchronized(loader.d) {
                        val h2 = loader.h
                        if (h2 != null) {
                            h2.a(t)
                        }
                    }
                    loader.b()
                }
            }
            5 -> com.my.tracker.obfuscated.a_2.d(target as com.my.tracker.obfuscated.a_2)
            6 -> (target as SentryOptions).loadLazyFields()
            7 -> {
                val tracker = target as io.sentry.android.core.a_2

                tracker.i = SystemClock.uptimeMillis()
                tracker.j.set(false)
            }
            8 -> {
                val integration = target as AppLifecycleIntegration
                integration.n()
            }
            9 -> {
                val integration = target as SystemEventsBreadcrumbsIntegration

                val observer = integration.d

                if (observer != null) {
                    // Removing the observer and nulling d means a repeated run finds nothing to
                    // remove.
                    ProcessLifecycleOwner.j.g.removeObserver(observer)
                }
                integration.d = null
            }
            10 -> {
                val windowRecorder = target as WindowRecorder

                val recorder = windowRecorder.k ?: return

                // When n is false, the run ends without capturing, logging a debug line only if
                // sessionReplay.l is set.
                if (!recorder.n.get()) {
                    val logPaused = recorder.c.sessionReplay.l
                    if (logPaused) {
                        recorder.c.logger.g(
                            SentryLevel.DEBUG,
                            "ScreenshotRecorder is paused, not capturing screenshot"
                        )
                    }
                    return
                }
                // Capture is attempted when m is set or o is clear. ActionRunnable kind 4 clears
                // m, and clears o when the copy throws, so a failed copy brings the next run back
                // here. Otherwise recorder.j is passed to f.n without capturing.
                if (recorder.m.get() || !recorder.o.get()) {
                    val view: View? = (recorder.g?.get() as View?)

                    // The root view must have positive width and height and be shown, and a window
                    // must be found for it, before kind 4 is posted to the handler in
                    // recorder.d.a. Each failing case logs at debug level instead.
                    if (view != null && view.width > 0 && view.height > 0 && view.isShown) {
                        val window = WindowUtils.findWindow(view)
                        if (window == null) {
                            recorder.c.logger.g(
                                SentryLevel.DEBUG,
                                "Window is invalid, not capturing screenshot"
                            )
                        } else {
                            (recorder.d.a as Handler).post(
                                ActionRunnable(
                                    target = recorder,
                                    first = window,
                                    second = view,
                                    kind = 4
                                )
                            )
                        }
                    } else {
                        recorder.c.logger.g(
                            SentryLevel.DEBUG,
                            "Root view is invalid, not capturing screenshot"
                        )
                    }
                } else {
                    recorder.f.n(recorder.j)
                }
            }
            11 -> {
                val logger = target as io.sentry.logger.b_2

                logger.d.b(logger.a.shutdownTimeoutMillis)
            }
            12 -> androidx.profileinstaller.c_2.b(
                target as android.content.Context,
                SyncExecutor(),
                androidx.profileinstaller.c_2.a,
                false
            )
            else -> {
                val helper = target as FocusHelper
                val editText = helper.view
                val insets = ViewCompatUtils.Insets.rootInsets(editText)
                // Null insets count as not visible. Focus is requested only when type 8 is visible
                // and nothing under the root has focus. It is cleared only when type 8 is not
                // visible while editText holds focus, and every other combination changes nothing.
                val insetsVisible = insets != null && insets.impl.isVisible(8)

                if (insetsVisible && editText.rootView.findFocus() == null)
                    editText.requestFocus()
                else if (!insetsVisible && editText.isFocused)
                    editText.clearFocus()
            }
        }
    }
}
