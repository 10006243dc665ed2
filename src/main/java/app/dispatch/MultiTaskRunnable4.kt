/*
 * Runs one of several single-target actions chosen by a type code, casting the target to whatever
 * the chosen branch needs. Most codes forward to one method. Code 3 syncs app locales on API 33
 * and later, and code 8 clears a file-backed breadcrumb queue and logs failures. Any code above 9
 * records a subtrace on an AppStartTrace once. Codes 6 and 9 both invoke the target as a lambda,
 * and the one-argument constructor always produces code 9.
 */
package app.dispatch

import android.content.ComponentName
import android.content.Context
import android.os.Build

import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.my.tracker.obfuscated.e0_2
import com.yandex.mobile.ads.impl.kn1
import com.yandex.mobile.ads.impl.mt1
import com.yandex.mobile.ads.impl.oi2

import io.sentry.SentryLevel
import io.sentry.android.core.performance.AppStartMetrics

import java.io.IOException
import java.lang.ref.WeakReference

import app.compat.core.LocaleListCompat
import app.compat.core.LocaleListWrapper
import app.compat.core.VersionCheck

class MultiTaskRunnable4 : Runnable {

    val type: Int
    val target: Any


    override fun run() {
        when (type) {
            0 -> kn1.a(target as kn1)
            1 -> mt1.a(target as mt1)
            2 -> (target as oi2).a()
            3 -> {
                // Below API 33 the whole locale block is skipped, but i_2.g is still set to true
                // at the end of this case.
                if (Build.VERSION.SDK_INT >= 33) {
                    val context = target as Context
                    val holderService = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // Runs only while the holder service's enabled setting is not 1. The block
                    // ends by setting it to 1 with flag 1, so after one full pass this block no
                    // longer runs.
                    if (context.packageManager.getComponentEnabledSetting(holderService) != 1) {
                        val appLocales: LocaleListCompat
                        if (VersionCheck.isAtLeastT()) {
                            // Takes the locale system service from the first delegate whose weak
                            // reference is still set and whose e() returns a context. Cleared
                            // references and null contexts are skipped.
                            var localeManager: Any? = null
                            val delegates = androidx.appcompat.app.i_2.h.ElementIterator()
                            while (delegates.hasNext()) {
                                val delegate = (delegates.next() as WeakReference<*>).get()
                                        as androidx.appcompat.app.i_2? ?: continue
                                val delegateContext = delegate.e() ?: continue
                                localeManager = delegateContext.getSystemService("locale")
                                break
                            }
                            // If no delegate yields a locale service, the current locales count as
                            // empty, which leads to restoring the stored ones below.
                            appLocales = if (localeManager != null) {
                                LocaleListCompat(LocaleListWrapper(androidx.appcompat.app.i_2.b_2.a(localeManager)))
                            } else {
                                LocaleListCompat.EMPTY
                            }
                        } else {
                            appLocales = androidx.appcompat.app.i_2.d ?: LocaleListCompat.EMPTY
                        }
                        // Stored locales are read through r_2.b and pushed to the locale service
                        // only when the current list is empty. Non-empty app locales are left as
                        // they are.
                        if (appLocales.impl.localeList.isEmpty) {
                            val storedLocales = androidx.appcompat.app.r_2.b(context)
                            val localeManager = context.getSystemService("locale")
                            if (localeManager != null) {
                                androidx.appcompat.app.i_2.b_2.b(
                                    localeManager,
                                    androidx.appcompat.app.i_2.a_2.a(storedLocales)
                                )
                            }
                        }
                        context.packageManager.setComponentEnabledSetting(holderService, 1, 1)
                    }
                }
                androidx.appcompat.app.i_2.g = true
            }
            4 -> (target as com.google.android.material.textfield.c_2).t(true)
            5 -> e0_2.p(target as e0_2)
            6 -> (target as Function0<Unit>).invoke()
            7 -> (target as AppStartMetrics).e()
            8 -> {
                val cache = target as io.sentry.cache.g_2
                try {
                    // An IOException while clearing is logged at ERROR and swallowed, so it does
                    // not propagate out of run().
                    cache.b.a().clear()
                } catch (e: IOException) {
                    cache.a.logger.d(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                }
            }
            9 -> (target as Function0<Unit>).invoke()
            else -> {
                val trace = target as AppStartTrace
                // Guarded on trace.p being null, so the subtrace is built only on the first run.
                // Its start is trace.b().b, and v receives trace.b().d measured against the new
                // Timer.
                if (trace.p == null) {
                    trace.p = Timer()
                    val builder = com.google.firebase.perf.v1.i_2.V()
                    builder.w("_experiment_preDrawFoQ")
                    builder.u(trace.b().b)
                    builder.v(trace.b().d(trace.p))
                    val subtrace = builder.p()
                    val experimentBuilder = trace.e
                    // The subtrace is added to the shared builder in trace.e, which is then passed
                    // to trace.d.
                    experimentBuilder.s(subtrace)
                    trace.d(experimentBuilder)
                }
            }
        }
    }

    /**
     * Always yields code 9, which invokes the lambda.
     */
    constructor(va: Function0<Unit>) : this(va, 9)
    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }
}
