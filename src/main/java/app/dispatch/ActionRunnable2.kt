/*
 * Runs one deferred call chosen by kind, casting target and argument to the types that branch
 * expects and handing the argument to the target or to a static helper. Each instance carries both
 * values from construction and does its work only when run is called. Most branches simply
 * forward. The longer ones remove an operation from a special effects controller, complete a task
 * source, pass a Sentry breadcrumb to the native scope, or record a metric reading. A kind whose
 * stored values do not match its casts fails with ClassCastException at run time.
 */
package app.dispatch

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.SpecialEffectsController

import app.gauges.Entry
import app.gauges.EntryConsumer
import app.metrics.MetricCollector
import app.tasks.TaskSource

import com.google.firebase.perf.util.Timer
import com.my.tracker.MyTracker
import com.my.tracker.MyTrackerAttribution
import com.yandex.mobile.ads.impl.ac3
import com.yandex.mobile.ads.impl.gd2
import com.yandex.mobile.ads.impl.hk0
import com.yandex.mobile.ads.impl.iq2
import com.yandex.mobile.ads.impl.j82

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.ndk.NativeScope

import java.util.Locale

// Runs one of several deferred actions; kind selects the action, target and argument are its inputs.
class ActionRunnable2(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        // Any kind outside 0 to 8 falls to the else branch. It expects an EntryConsumer target and
        // an Entry argument, and passes on the entry's first and second values.
        when (kind) {
            0 -> (target as ac3).a(argument as Exception)
            1 -> (target as gd2).b(argument as iq2)
            2 -> (target as hk0).b(argument as j82)
            3 -> {
                val controller = target as SpecialEffectsController
                val operation = argument as SpecialEffectsController.a_2
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            4 -> {
                val source = argument as TaskSource
                val messaging = target as com.google.firebase.messaging.o_2
                // An Exception from m() is routed into the task source with setException instead
                // of escaping run, so the waiting side sees it as a failure. A Throwable that is
                // not an Exception still propagates.
                try {
                    source.setResult(messaging.m())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            5 -> com.my.tracker.obfuscated.n_2.b(target as MyTracker.AttributionListener, argument as MyTrackerAttribution)
            6 -> {
                val scopeObserver = target as io.sentry.android.ndk.b_2
                val options: SentryOptions = scopeObserver.a
                val breadcrumb = argument as io.sentry.d_2

                // The level is null when the breadcrumb has no j value. Otherwise it is the enum
                // name lowercased under Locale.ROOT, so a name ERROR becomes error whatever the
                // device locale.
                val level = breadcrumb.j?.name?.lowercase(Locale.ROOT)
                val timestamp = io.sentry.i_2.j(breadcrumb.a())
                var data: String? = null

                // Data stays null when g is empty or when serialization throws. The failure is
                // logged at ERROR and the breadcrumb still reaches native code, just without data.
                try {
                    if (breadcrumb.g.isNotEmpty()) {
                        data = options.serializer.a(breadcrumb.g)
                    }
                } catch (e: Throwable) {
                    options.logger.c(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.")
                }

                NativeScope.nativeAddBreadcrumb(level, breadcrumb.e, breadcrumb.h, breadcrumb.f, timestamp, data)
            }
            7 -> (target as ComponentActivity).addObserverForBackInvoker(argument as OnBackPressedDispatcher)
            8 -> {
                val collector = target as MetricCollector
                // readMetric may return null, and a null reading is dropped rather than added to
                // readings.
                val reading = collector.readMetric(argument as Timer)

                if (reading != null) {
                    collector.readings.add(reading)
                }
            }
            else -> (target as EntryConsumer).accept((argument as Entry).first, (argument as Entry).second)
        }
    }
}
