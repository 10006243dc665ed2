/*
 * Runs one deferred task chosen by kind on a single target object. The tasks include recreating an
 * activity, continuing a side sheet's settle, dispatching process lifecycle events, one-time
 * Firebase messaging proxy setup, a Compose accessibility layout pass, showing the keyboard, and
 * writing a Sentry app start profiling config file. target must match the type its kind expects,
 * or run throws ClassCastException. The activity recreation branch prefers a reflective relaunch
 * on API 26 and 27 and falls back to Activity.recreate whenever a needed reflective piece is
 * missing or throws.
 */
package app.dispatch

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Trace
import android.widget.EditText
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.compat.ActivityPostTask
import app.compat.ActivityRestoreTask
import app.compat.RecreateHelper
import app.keyboard.KeyboardUtils
import app.tasks.TaskCompletionSource
import app.tasks.TaskHelper
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.s_2
import com.my.tracker.obfuscated.a_2
import com.my.tracker.obfuscated.v0_2
import com.yandex.div.core.view2.errors.VariableMonitorView
import com.yandex.mobile.ads.impl.jv2
import com.yandex.mobile.ads.impl.p43
import com.yandex.mobile.ads.impl.rl_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.W0_2
import io.sentry.Z1_2
import io.sentry.a2_2
import io.sentry.f1_2
import io.sentry.g1_2
import io.sentry.protocol.TransactionNameSource
import io.sentry.util.b_2
import io.sentry.util.j_2
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

/**
 * The class is constructed with the target first and the kind second.
 */
class TaskRunnable3(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as jv2).a()
            1 -> p43.a(target as p43)
            2 -> rl_2.b(target as rl_2)
            3 -> run {
                val act = this.target as Activity
                // A finishing activity is left alone rather than recreated.
                if (act.isFinishing) return@run
                // From API 28 the platform recreate is used directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    act.recreate(); return@run
                }
                val isAfterO = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                val restart = RecreateHelper.relaunchMethod
                // The plain recreate is also used when API 26 or 27 lacks the relaunch method, or
                // when both perform-stop references are null.
                if (isAfterO && restart == null ||
                    RecreateHelper.performStopActivity2Params == null && RecreateHelper.performStopActivity3Params == null
                ) {
                    act.recreate(); return@run
                }
                // falls back to a plain recreate when the relaunch through the activity thread is not possible
                val handled = runCatching {
                    // A null token or activity thread makes the block return false, which leads to
                    // the plain recreate below.
                    val token = RecreateHelper.tokenField.get(act) ?: return@runCatching false
                    val activityThread = RecreateHelper.mainThreadField.get(act) ?: return@runCatching false
                    val app = act.application
                    val lifecycleCallbacks = RecreateHelper.LifecycleCallbacks(act)
                    // The lifecycle callbacks are registered, and the token task is posted, before
                    // the relaunch, so they are in place when the activity is rebuilt.
                    app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                    RecreateHelper.mainHandler.post(ActivityPostTask(lifecycleCallbacks, token))
                    try {
                        if (isAfterO) {
                            restart!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                        } else act.recreate()
                    } catch (th: Throwable) {
                        // On failure the same cleanup task is posted before the error is rethrown.
                        // runCatching then turns the error into false, so the activity is still
                        // recreated normally.
                        RecreateHelper.mainHandler.post(ActivityRestoreTask(app, lifecycleCallbacks)); throw th
                    }
                    RecreateHelper.mainHandler.post(ActivityRestoreTask(app, lifecycleCallbacks))
                    true
                }.getOrElse { false }
                if (!handled) act.recreate()
            }
            4 -> VariableMonitorView.a(target as VariableMonitorView)
            5 -> {
                val tracker = target as SideSheetBehavior.b_2
                tracker.b = false
                val behavior = tracker.`this$0`
                val dragHelper = behavior.i
                // While the drag helper still reports settling, the tracker is invoked again with
                // its stored value. Otherwise behavior.s runs only when h equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) tracker.a(tracker.a) else if (behavior.h == 2) behavior.s(tracker.a)
            }
            6 -> {
                val c = target as ProcessLifecycleOwner
                val reg = c.c
                val registry = c.g
                val time = c.b
                // The pause check runs first, so a flag d set here lets the stop check below fire
                // in the same run when b is also 0.
                if ((reg == 0)) {
                    c.d = true; registry.c(Lifecycle.Event.ON_PAUSE)
                }
                if ((time == 0) && c.d) {
                    registry.c(Lifecycle.Event.ON_STOP); c.e = true
                }
            }
            7 -> {
                val ctx0 = (target as FirebaseMessaging).d
                val cx4 = ctx0.applicationContext ?: ctx0
                val enabled =
                    cx4.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)
                // Setup runs only while the preference flag is false. Once the flag is set, the
                // branch does nothing.
                if (!enabled) {
                    var useProxy = true
                    try {
                        val ctx1 = ctx0.applicationContext
                        val pm = ctx1.packageManager
                        if (pm != null) {
                            val appInfo = pm.getApplicationInfo(ctx1.packageName, 128)
                            // Proxy use defaults to true, and the manifest metadata overrides it
                            // only when the key is present. A NameNotFoundException keeps the
                            // default.
                            if (appInfo != null &&
                                appInfo.metaData?.containsKey("firebase_messaging_notification_delegation_enabled") == true
                            ) {
                                useProxy = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // the default stays in effect
                    }
                    // From API 29 the proxy setup runs synchronously on this thread with a fresh
                    // completion source. Below 29 only TaskHelper.forResult(null) is called.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val tcs = TaskCompletionSource<Any?>()
                        s_2(ctx0, useProxy, tcs).run()
                    } else TaskHelper.forResult(null)
                }
            }
            8 -> a_2.a(target as a_2)
            9 -> (target as v0_2).a()
            10 -> {
                val m = target as AndroidComposeViewAccessibilityDelegateCompat
                Trace.beginSection("measureAndLayout")
                // Each phase is wrapped in its own trace section. finally closes the section even
                // if the phase throws.
                try { m.a.x(true) } finally { Trace.endSection() }
                Trace.beginSection("checkForSemanticsChanges")
                try { m.e() } finally { Trace.endSection() }
                // G is cleared only after both phases finish, so an exception in either leaves it
                // set.
                m.G = false
            }
            11 -> KeyboardUtils.showKeyboard(target as EditText)
            else -> {
                val value: SentryOptions = target as SentryOptions
                val cache = value.cacheDirPathWithoutDsn
                // When Sentry has no cache directory, no file work happens at all.
                cache?.let {
                    val file = File(it, "app_start_profiling_config")
                    runCatching {
                        b_2.a(file)
                        // The config is written only when either app start profiling flag is set.
                        // Legacy app start profiling additionally needs tracing enabled, and
                        // otherwise logs at INFO and stops.
                        val shouldBootstrap = value.isEnableAppStartProfiling || value.isStartProfilerOnAppStart
                        if (!shouldBootstrap) return@runCatching
                        if (!value.isStartProfilerOnAppStart && !value.isTracingEnabled) {
                            value.logger.g(SentryLevel.INFO, "Tracing is disabled and app start profiling will not start.")
                            return@runCatching
                        }
                        // createNewFile returns false when the file already exists, so an existing
                        // config is never overwritten here.
                        if (!file.createNewFile()) return@runCatching
                        val decision =
                            if (value.isEnableAppStartProfiling) {
                                val ctx = a2_2("app.launch", TransactionNameSource.CUSTOM, "profile", null)
                                val w0 = W0_2(ctx, j_2.a().c())
                                value.internalTracesSampler.a(w0)
                            } else Z1_2(false, null)
                        val doc = g1_2(value, decision)
                        // use closes both streams even when serialization throws. Any failure in
                        // this block is logged at ERROR by onFailure instead of propagating.
                        FileOutputStream(file).use { os ->
                            BufferedWriter(OutputStreamWriter(os, f1_2.e)).use { bw -> value.serializer.e(doc, bw) }
                        }
                    }.onFailure { e -> value.logger.d(SentryLevel.ERROR, "Unable to create app start profiling config file. ", e) }
                }
            }
        }
    }
}
