/*
 * Stores an integer selector and two untyped arguments so that run() can later cast them and call
 * the action the selector picks. Most codes forward straight to a single method. A few do the work
 * inline: publishing a provider into a LazyValueHolder, handing trace IDs to native code,
 * scheduling a delayed TypedRunnable, and draining a client's queued requests. Each code expects
 * specific argument types, and a mismatch fails with ClassCastException when run() executes, not
 * at construction.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.profileinstaller.ProfileInstallerInitializer

import com.vk.push.core.ipc.BaseIPCClient
import com.yandex.mobile.ads.impl.g5_2
import com.yandex.mobile.ads.impl.kp_2
import com.yandex.mobile.ads.impl.rl_2
import com.yandex.mobile.ads.impl.ut1

import components.LazyValueHolder
import inject.ValueHolder

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.ndk.NativeScope

import java.util.Random

class ArgTaskRunnable : Runnable {

    /**
     * Selects the branch in run(). Codes 0 through 12 have their own cases, and any other value
     * falls to the queue drain in the else branch, including the 13 that the two-argument
     * constructor passes.
     */
    val type: Int
    val first: Any
    val second: Any

    override fun run() {
        when (type) {
            0    -> kp_2.a(first as kp_2, second as Bitmap)
            1 -> rl_2.a(first as rl_2, second as g5_2)
            2    -> ut1.a(first as ut1, second as View)
            3 -> {
                val holder = first as LazyValueHolder
                val provider = second as ValueHolder<*>
                // The check runs before the lock, so a second provide throws
                // IllegalStateException. The lock then swaps in the provider and takes the pending
                // callback out in one step, so the callback is handed off exactly once.
                check(holder.value === LazyValueHolder.EMPTY) { "provide() can be called only once." }
                val pendingCallback = synchronized(holder) {
                    val callback = holder.callback
                    holder.callback = null
                    holder.value = provider
                    callback
                }
                // The callback is invoked after the monitor is released, so it can lock the holder
                // again.
                pendingCallback.accept(provider)
            }
            4    -> com.google.firebase.messaging.k_2.a(second as Intent)
            5    -> com.my.tracker.obfuscated.a_2.b(first as com.my.tracker.obfuscated.a_2, second as Activity)
            6    -> com.my.tracker.obfuscated.d_2.a(first as com.my.tracker.obfuscated.d_2, second as Intent)
            7    -> com.my.tracker.obfuscated.e0_2.v(first as com.my.tracker.obfuscated.e0_2, second as List<Nothing>)
            8 -> com.my.tracker.obfuscated.n0_2.b(first as com.my.tracker.obfuscated.n0_2, second as List<Nothing>)
            9 -> (first as SystemEventsBreadcrumbsIntegration).c(second as SentryAndroidOptions)
            10 -> {
                val traceContext = second as io.sentry.S1_2
                // Both IDs are turned into strings before being passed to nativeSetTrace.
                val traceId = traceContext.b.toString()
                val spanId = traceContext.c.toString()
                NativeScope.nativeSetTrace(traceId, spanId)
            }
            // Passes the cache's a field, the value, and the fixed folder and file names to b_2.d.
            11 -> io.sentry.cache.b_2.d(
                (first as io.sentry.cache.g_2).a,
                second as io.sentry.protocol.q_2,
                ".scope-cache",
                "replay.json"
            )
            12 -> {
                // From API 28 the handler comes from ProfileInstallerInitializer.b_2.a, and older
                // levels use a plain Handler; both are built on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999. The TypedRunnable with
                // code 15 therefore fires 5000 to 5999 ms later. For example, a draw of 420 posts
                // it at 5420 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(TypedRunnable(second as Context, 15), (delay + 5000).toLong())
            }
            else -> {
                val client = first as BaseIPCClient
                val action = second as Function1<Any?, Unit>
                // Iterating and clearing while holding client.l's monitor keeps other code that
                // locks it from changing the list mid-drain. Each queued request reaches action
                // once, and the list ends empty.
                synchronized(client.l) {
                    for (request in client.l) {
                        action.invoke(request)
                    }
                    client.l.clear()
                }
            }
        }
    }

    /**
     * Shortcut for the queue drain: it fixes type at 13, which run() handles in its else branch.
     */
    constructor(first: BaseIPCClient, va: Function1<Any, Unit>) : this(13, first, va)
    constructor (type: Int, first: Any, second: Any) {
        this.type = type
        this.first = first
        this.second = second
    }
}
