/*
 * Runs one of fifteen deferred actions against the stored target, chosen by kind when run is
 * called. Kinds 0 to 13 each cast target to a fixed type, and any other kind treats it as an
 * AppStartTrace. Several branches only forward to a method of the target. The rest do their work
 * inline: unbinding a service, persisting a joined list under a lock, clearing stored auth keys on
 * certain API errors and recording start-up metrics once.
 */
package app.dispatch

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.G_2
import app.auth.AuthKeys
import app.connection.ServiceBindingOwner
import app.deferred.DeferredAction
import app.storage.KeyValueStorage
import com.google.firebase.messaging.w_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.i_2
import com.my.tracker.obfuscated.p0_2
import com.vk.api.sdk.VK
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.mobile.ads.impl.mt1
import com.yandex.mobile.ads.impl.x80
import io.appmetrica.analytics.impl.l2_2
import io.appmetrica.analytics.impl.r1_2
import java.util.ArrayList

class DeferredTask2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                mt1.b(target as mt1)
            }
            1 -> {
                (target as x80).d()
            }
            2 -> {
                DivVisibilityActionTracker.a(target as DivVisibilityActionTracker)
            }
            3 -> {
                (target as ServiceBindingOwner).apply {
                    // The flag is cleared before unbinding, so a second run of this task skips the
                    // unbind call instead of unbinding a connection that is no longer bound.
                    if (connection.isBound) {
                        connection.isBound = false
                        context.applicationContext.unbindService(connection)
                    }
                }
            }
            4 -> {
                (target as Toolbar).apply {
                    N?.c?.collapseActionView()
                }
            }
            5 -> {
                G_2.c(4, target as ArrayList<View>)
            }
            6 -> {
                (target as com.google.android.material.timepicker.c_2).h()
            }
            7 -> {
                (target as w_2).apply {
                    // Locking on d stops other code synchronized on it from changing the entries
                    // while they are joined and stored.
                    synchronized(d) {
                        val editor = a.edit()
                        val builder = StringBuilder()
                        // Every entry is followed by the separator, including the last one
                        for (entry in d) {
                            builder.append(entry)
                            builder.append(c)
                        }
                        // Example: entries x and y with separator ; are stored as x;y;, and an
                        // empty d stores an empty string. commit writes before it returns.
                        editor.putString(b, builder.toString()).commit()
                    }
                }
            }
            8 -> {
                p0_2.c(target as p0_2)
            }
            9 -> {
                (target as DeferredAction).perform()
            }
            10 -> {
                (target as Exception).apply {
                    // Only a VKApiExecutionException whose b is 4, 5 or 3610 takes this path; any
                    // other exception is ignored.
                    if (this is VKApiExecutionException && (b == 4 || b == 5 || b == 3610)) {
                        val keyValueStorage = VK.c.keyValueStorage as KeyValueStorage
                        // Every key in AuthKeys.STORAGE_KEYS is removed before the listeners are
                        // told, so onSessionExpired handlers find storage already cleared.
                        for (key in AuthKeys.STORAGE_KEYS) {
                            keyValueStorage.remove(key)
                        }
                        VK.d.forEach { it.onSessionExpired() }
                    }
                }
            }
            11 -> {
                l2_2.a(target as l2_2)
            }
            12 -> {
                (target as r1_2).e()
            }
            13 -> {
                (target as io.sentry.android.core.c_2).i(true)
            }
            else -> {
                (target as AppStartTrace).apply {
                    // The null check makes this block run once per trace: the first run sets q, so
                    // later runs do nothing.
                    if (q == null) {
                        q = Timer()
                        val drawBuilder = i_2.V()
                        drawBuilder.w("_experiment_onDrawFoQ")
                        drawBuilder.u(b().b)
                        drawBuilder.v(b().d(q))
                        val drawMetric = drawBuilder.p()
                        val traceBuilder = e
                        traceBuilder.s(drawMetric)
                        // The second metric is added only when h has been set.
                        if (h != null) {
                            val classLoadBuilder = i_2.V()
                            classLoadBuilder.w("_experiment_procStart_to_classLoad")
                            classLoadBuilder.u(b().b)
                            classLoadBuilder.v(b().d(a()))
                            traceBuilder.s(classLoadBuilder.p())
                        }
                        // The boolean v is stored as the text true or false.
                        val foreground = if (v) "true" else "false"
                        traceBuilder.r()
                        i_2.G(traceBuilder.c).put("systemDeterminedForeground", foreground)
                        traceBuilder.t(t, "onDrawCount")
                        val session = r.c()
                        traceBuilder.r()
                        i_2.H(traceBuilder.c, session)
                        // The finished builder, carrying the metrics, the attributes and the
                        // session, is handed to d as the last step.
                        d(traceBuilder)
                    }
                }
            }
        }
    }
}
