/*
 * Adapts a kind and two captured values to several callback interfaces; only b and invoke branch
 * on kind, and the other overrides ignore it. then records the outcome of a remote config fetch
 * into stored metadata while holding its lock. The tab override labels each tab from a list of
 * string resource ids. The Sentry overrides compare a transaction with a current one before
 * calling u on the scope. Casts that do not fit the captured values throw ClassCastException.
 */
package app.dispatch

import androidx.fragment.app.Fragment

import app.tasks.TaskContinuation

import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.yandex.mobile.ads.impl.bf
import com.yandex.mobile.ads.impl.dc0
import com.yandex.mobile.ads.impl.df_2
import com.yandex.mobile.ads.impl.e80
import com.yandex.mobile.ads.impl.h03
import com.yandex.mobile.ads.impl.ic0
import com.yandex.mobile.ads.impl.lc0
import com.yandex.mobile.ads.impl.q00
import com.yandex.mobile.ads.impl.qj0
import com.yandex.mobile.ads.impl.x80
import com.yandex.mobile.ads.impl.y91

import io.sentry.SentryOptions
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.util.m_2

import java.util.ArrayList
import java.util.Date

import ru.melrivel.app2.features.search.ui.subwayradius.SubwayRadiusFragment

// Listener holding two captured values; kind selects the behaviour where several exist.
class MultiListener(val kind: Int, val target: Any?, val argument: Any?) : ic0, y91, TaskContinuation, com.google.android.material.tabs.d_2.b_2, io.sentry.X0_2.c_2, io.sentry.Y0 {
    override fun a(i: Int, options: h03, indexes: IntArray): List<*> {
        return lc0.a(target as dc0, argument as IntArray, i, options, indexes)
    }

    override fun b(transaction: io.sentry.Y_2?) {
        // Kind 6 compares against the target itself, while every other kind treats the target as a
        // SentryGestureListener and compares against its e. Both use identity (===), so an equal
        // but distinct transaction does not match.
        when (kind) {
            6 -> {
                val current = target as io.sentry.P1_2
                if (transaction === current) {
                    (argument as io.sentry.M_2).u()
                }
            }
            else -> if (transaction === (target as SentryGestureListener).e) {
                (argument as io.sentry.M_2).u()
            }
        }
    }

    override fun i(scope: io.sentry.M_2) {
        val context = scope.C(ScopeAction(7, scope, argument as SentryOptions))
        (target as m_2.a_2).a = context
    }

    // Records the outcome of a remote config fetch.
    override fun then(task: Task<*>): Any? {
        val fetchHandler = target as com.google.firebase.remoteconfig.internal.c_2
        val fetchTime = argument as Date

        // Status values written: -1 with the fetch time when q() is true, 2 for a throttled fetch,
        // and 1 for any other exception. A failed task whose l() is null writes nothing.
        if (task.q()) {
            val metadata = fetchHandler.g
            // Each edit is made while holding metadata.b, so status writes from different threads
            // that use this lock do not interleave.
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val e = task.l()
            if (e != null) {
                if (e is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata = fetchHandler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadata = fetchHandler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }

        // The task is returned unchanged, so the next continuation sees the same result or
        // failure.
        return task
    }

    override fun a(tab: TabLayout.g_2, i: Int) {
        val fragment: Fragment = target as SubwayRadiusFragment
        // The list holds one resource id per tab position. For example, position 1 takes the
        // second entry, converts it with Number.toInt, and uses that resource's string as the tab
        // text. A position past the end of the list throws IndexOutOfBoundsException.
        tab.a(fragment.getString(((argument as ArrayList<*>)[i] as Number).toInt()))
    }

    override fun invoke(o: Any?) {
        val response = o as df_2

        // Kinds 1 and 2 both call x80.b but with different argument types; any other kind calls
        // x80.a with a q00 argument.
        when (kind) {
            1 -> x80.b(target as bf, argument as qj0, response)
            2 -> x80.b(target as bf, argument as e80, response)
            else -> x80.a(target as bf, argument as q00, response)
        }
    }
}
