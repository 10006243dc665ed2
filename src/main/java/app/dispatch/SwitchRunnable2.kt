/*
 * Dispatches on a type code to one of sixteen actions on a single target, most of them a direct
 * call. The inline cases replay a pending hover event on a compose view and post an
 * AppStartMetrics task to the main looper. They also size a checked text view to its content and
 * record a first timer on an AppStartTrace. For any code above 14, they finish setting up a
 * PerfTracker and drain its queued events. That last case fills the tracker's context, config,
 * rate limiter, log transport and application info before setting initialized to true and
 * draining.
 */
package app.dispatch

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView

import com.google.firebase.perf.config.ConfigurationConstants.LogSourceName
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.my.tracker.campaign.CampaignService
import com.my.tracker.obfuscated.e0_2
import com.my.tracker.obfuscated.i2_2
import com.my.tracker.obfuscated.m2_2
import com.yandex.div.core.view2.Div2View
import com.yandex.mobile.ads.impl.kn1
import com.yandex.mobile.ads.impl.ly_2
import com.yandex.mobile.ads.impl.mt1
import com.yandex.mobile.ads.impl.o52
import com.yandex.mobile.ads.impl.x52

import config.ConfigResolver
import session.AppStateMonitor
import transport.LogTransport
import transport.PerfTracker
import transport.RateLimiter
import util.Rate

import io.sentry.android.core.performance.AppStartMetrics

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class SwitchRunnable2(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> kn1.a(target as ly_2)
            1 -> mt1.c(target as mt1)
            2 -> o52.a(target as o52)
            3 -> x52.a(target as x52)
            4 -> Div2View.a(target as Div2View)
            5 -> (target as CampaignService).stopSelf()
            6 -> (target as Toolbar).o()
            7 -> e0_2.m(target as e0_2)
            8 -> (target as i2_2).c()
            9 -> (target as m2_2).a()
            10 -> {
                val view = target as AndroidComposeView
                // w0 is cleared first. q0 must then hold an event whose masked action is 10;
                // otherwise the !! or the check throws. The event is then passed to S.
                view.w0 = false
                val event = view.q0!!
                check(event.actionMasked == 10) { "The ACTION_HOVER_EXIT event was not cleared." }
                view.S(event)
            }
            11 -> {
                val metrics = target as AppStartMetrics
                // Does not touch metrics here; it posts a TypedRunnable with code 13 to the main
                // looper, so that work runs later on the main thread.
                Handler(Looper.getMainLooper()).post(TypedRunnable(metrics, 13))
            }
            12 -> (target as Function0<Unit>).invoke()
            13 -> {
                val textView = target as AppCompatCheckedTextView
                val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                // Width is paddingStart plus the truncated value of b_2.r for the view, plus
                // paddingEnd, and the remaining measured width becomes marginEnd. For example,
                // paddings of 8 and 8 with r returning 100.7 and a measured width of 150 give a
                // width of 116 and a marginEnd of 34.
                val contentWidth = textView.paddingStart + io.sentry.config.b_2.r(textView).toInt()
                params.width = textView.paddingEnd + contentWidth
                params.marginEnd = textView.measuredWidth - params.width
                textView.layoutParams = params
            }
            14 -> {
                val trace = target as AppStartTrace
                // Only the first run sets trace.o. The builder in trace.e gets its start from
                // trace.b().b and, for v, trace.b().d against the new Timer, then is handed to
                // trace.d.
                if (trace.o == null) {
                    trace.o = Timer()
                    val startTime = trace.b().b
                    val builder = trace.e
                    builder.u(startTime)
                    builder.v(trace.b().d(trace.o))
                    trace.d(builder)
                }
            }
            else -> {
                val tracker = target as PerfTracker
                val app = tracker.firebaseApp
                // ensureActive is called before the application context is read, and again before
                // options are read further down.
                app.ensureActive()
                val context: Context = app.applicationContext
                tracker.appContext = context
                tracker.packageName = context.packageName
                tracker.configResolver = ConfigResolver.getInstance()
                tracker.rateLimiter = RateLimiter(tracker.appContext, Rate(100L, 1L, TimeUnit.MINUTES))
                tracker.appStateMonitor = AppStateMonitor.getInstance()
                val transportFactoryProvider = tracker.transportFactoryProvider
                val configResolver = tracker.configResolver
                // The LogSourceName flag is created lazily under the class lock, so concurrent
                // callers share one instance.
                val logSourceFlag = synchronized(LogSourceName::class.java) {
                    if (LogSourceName.d == null) {
                        LogSourceName.d = LogSourceName(24)
                    }
                    LogSourceName.d
                }
                // A remote fpr_log_source value that is a key in LogSourceName.e wins and is also
                // written to the device cache. Otherwise the cached string is used if available,
                // with FIREPERF as the last fallback. The default -1 falls through unless -1 is
                // itself a key.
                val remoteLogSource = configResolver.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                val logSourceNames = LogSourceName.e
                val mappedName = if (logSourceNames.containsKey(remoteLogSource)) logSourceNames[remoteLogSource] else null
                val logSource: String
                if (mappedName != null) {
                    configResolver.deviceCache.setValue("com.google.firebase.perf.LogSourceName", mappedName)
                    logSource = mappedName
                } else {
                    val cached = configResolver.getCachedString(logSourceFlag)
                    logSource = if (cached.isAvailable()) cached.get() else "FIREPERF"
                }
                tracker.logTransport = LogTransport(transportFactoryProvider, logSource)
                val monitor = tracker.appStateMonitor
                // Registers a weak reference to PerfTracker.instance, not to the local tracker,
                // while holding the clients list's monitor.
                val trackerRef = WeakReference(PerfTracker.instance)
                synchronized(monitor.clients) {
                    monitor.clients.add(trackerRef)
                }
                val applicationInfoBuilder = com.google.firebase.perf.v1.c_2.N()
                tracker.applicationInfoBuilder = applicationInfoBuilder
                val currentApp = tracker.firebaseApp
                currentApp.ensureActive()
                val appId = currentApp.options.applicationId
                applicationInfoBuilder.r()
                com.google.firebase.perf.v1.c_2.C(applicationInfoBuilder.c, appId)
                val androidInfoBuilder = com.google.firebase.perf.v1.a_2.I()
                val packageName = tracker.packageName
                androidInfoBuilder.r()
                com.google.firebase.perf.v1.a_2.C(androidInfoBuilder.c as com.google.firebase.perf.v1.a_2, packageName)
                androidInfoBuilder.r()
                com.google.firebase.perf.v1.a_2.D(androidInfoBuilder.c as com.google.firebase.perf.v1.a_2)
                val appContext = tracker.appContext
                // versionName stays empty when the package lookup throws NameNotFoundException or
                // returns a null versionName.
                var versionName = ""
                try {
                    val installedVersion = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
                    if (installedVersion != null) {
                        versionName = installedVersion
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
                androidInfoBuilder.r()
                com.google.firebase.perf.v1.a_2.E(androidInfoBuilder.c as com.google.firebase.perf.v1.a_2, versionName)
                applicationInfoBuilder.r()
                com.google.firebase.perf.v1.c_2.G(
                    applicationInfoBuilder.c,
                    androidInfoBuilder.p() as com.google.firebase.perf.v1.a_2
                )
                // initialized becomes true only after all fields above are filled, and before the
                // pending queue is drained.
                tracker.initialized.set(true)
                // Drains pendingEvents until isEmpty is true. Each non-null polled event is
                // wrapped in a PairRunnable with code 9 and run on tracker.executor, and a null
                // poll just loops again.
                while (true) {
                    val queue = tracker.pendingEvents
                    if (queue.isEmpty()) {
                        return
                    }
                    val event = queue.poll()
                    if (event != null) {
                        tracker.executor.execute(PairRunnable(9, tracker, event))
                    }
                }
            }
        }
    }

    /**
     * Always produces code 12, which invokes the lambda.
     */
    constructor(va: Function0<Unit>) : this(va, 12)
}
