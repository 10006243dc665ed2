/*
 * Runs one of fourteen parameterless actions selected by opcode against a single target object, so
 * a call can be queued on a handler or executor as a plain Runnable. Most branches just cast and
 * call. The longer ones unregister a network callback under a lock, size a checked text view to
 * its content, and assemble an app-start trace with its subtraces before handing it on. Opcodes
 * outside 0 to 12 all reach the last branch, which expects an AppStartTrace.
 */
package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.Z_2
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.h_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.i_2
import com.yandex.mobile.ads.impl.cx2
import com.yandex.mobile.ads.impl.dx2
import com.yandex.mobile.ads.impl.gd2
import com.yandex.mobile.ads.impl.oi2
import com.yandex.varioqub.config.impl.B_2
import com.yandex.varioqub.config.impl.g_2
import idle.IdleJobHandler
import io.appmetrica.analytics.impl.e_2
import io.appmetrica.analytics.impl.v0_2
import io.sentry.SentryLevel
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.util.AutoClosableReentrantLock
import jobs.PendingJob
import java.util.ArrayList

class ConfiguredTaskRunnable(val target: Any?, val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> cx2.a(target as dx2)
            1 -> (target as gd2).e()
            2 -> (target as oi2).b()
            3 -> {
                val job = target as PendingJob
                // The job is not run now; it is wrapped in an idle handler on the calling thread's
                // message queue, so it runs when that queue next goes idle.
                Looper.myQueue().addIdleHandler(IdleJobHandler(job))
            }
            4 -> B_2.a(target as g_2)
            5 -> (target as Z_2).c(false)
            6 -> Fragment.g(target as Fragment)
            7 -> {
                val delegate = target as h_2
                // The popup state is read once and used both to update the delegate and to store
                // in m, so both see the same value.
                val isPopupShowing = delegate.h.isPopupShowing
                delegate.t(isPopupShowing)
                delegate.m = isPopupShowing
            }
            8 -> (this.target as e_2).a()
            9 -> (target as v0_2).o()
            10 -> {
                val integration = target as NetworkBreadcrumbsIntegration
                // All work happens while holding the integration's lock, and use releases the
                // token even if something inside throws.
                val token: AutoClosableReentrantLock.a_2 = integration.e.a()
                token.use {
                    // Only a registered callback is unregistered, but h is cleared afterwards in
                    // every case, so a second run does nothing but clear it again.
                    if (integration.h != null) {
                        val context: Context = integration.b
                        val logger = integration.d
                        val callback = integration.h
                        val manager: ConnectivityManager? = io.sentry.android.core.internal.util.a_2.e(context, logger)
                        // A null manager skips unregistration, yet the removal is still logged.
                        if (manager != null) {
                            // An exception from unregisterNetworkCallback is logged as a warning
                            // and swallowed, so h is still set to null below.
                            try {
                                manager.unregisterNetworkCallback(callback)
                            } catch (e: Throwable) {
                                logger.d(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
                            }
                        }
                        integration.d.g(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
                    }
                    integration.h = null
                }
            }
            11 -> (target as AppStartMetrics).e()
            12 -> {
                val appCompactTextView = target as AppCompatCheckedTextView
                val layoutParams = appCompactTextView.getLayoutParams()
                if (layoutParams != null) {
                    val layoutParams2 = layoutParams as ViewGroup.MarginLayoutParams
                    // Width becomes start padding plus the value from r truncated to an Int plus
                    // end padding; for example 8 + 120.7 + 8 gives 8 + 120 + 8 = 136.
                    layoutParams2.width = (appCompactTextView.getPaddingStart() + io.sentry.config.b_2.r(appCompactTextView).toInt()) + appCompactTextView.getPaddingEnd()
                    // The end margin takes the rest of the measured width: a measured width of 200
                    // and a width of 136 leave 64. A measured width below the new width gives a
                    // negative margin.
                    layoutParams2.marginEnd = appCompactTextView.getMeasuredWidth() - layoutParams2.width
                    appCompactTextView.setLayoutParams(layoutParams2)
                    return
                }
                // A view with no layout parameters ends here with a NullPointerException instead
                // of being resized.
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
            }
            else -> {
                val appStartTrace = target as AppStartTrace
                // The root trace _as takes its start from a() and its second value from a().d(l);
                // the subtraces are attached to it after they are built.
                val traceBuilder = i_2.V()
                traceBuilder.w("_as")
                traceBuilder.u(appStartTrace.a().b)
                traceBuilder.v(appStartTrace.a().d(appStartTrace.l))
                // Capacity 3 matches the most subtraces added: _astui always, plus _astfd and
                // _asti only when k is set.
                val subtraces = ArrayList<i_2>(3)
                val uiInitBuilder = i_2.V()
                uiInitBuilder.w("_astui")
                uiInitBuilder.u(appStartTrace.a().b)
                uiInitBuilder.v(appStartTrace.a().d(appStartTrace.j))
                subtraces.add(uiInitBuilder.p())
                // With k set, the span is split again: _astfd runs from j to k and _asti from k to
                // l, next to _astui from a() to j.
                if (appStartTrace.k != null) {
                    val firstDrawBuilder = i_2.V()
                    firstDrawBuilder.w("_astfd")
                    firstDrawBuilder.u(appStartTrace.j.b)
                    firstDrawBuilder.v(appStartTrace.j.d(appStartTrace.k))
                    subtraces.add(firstDrawBuilder.p())
                    val initBuilder = i_2.V()
                    initBuilder.w("_asti")
                    initBuilder.u(appStartTrace.k.b)
                    initBuilder.v(appStartTrace.k.d(appStartTrace.l))
                    subtraces.add(initBuilder.p())
                }
                // r is called before each direct write into the builder's c field, once for the
                // subtrace list and once for the session.
                traceBuilder.r()
                i_2.F(traceBuilder.c, subtraces)
                val session = appStartTrace.r.c()
                traceBuilder.r()
                i_2.H(traceBuilder.c, session)
                val metric = traceBuilder.p()
                // The finished metric is handed to c with the FOREGROUND_BACKGROUND process state.
                appStartTrace.c.c(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
        }
    }

}
