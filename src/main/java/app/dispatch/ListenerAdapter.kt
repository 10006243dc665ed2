/*
 * Adapts an owner and an extra value to several listener interfaces, with each override casting
 * them to the types its use expects. The Sentry overrides either give the scope a new gesture
 * callback built from the listener, the scope and the transaction, or call u on the scope when the
 * given transaction matches the navigation listener's g. subscribe starts the stored suspend block
 * as a coroutine that reports to the emitter. Calling an override whose casts do not fit the
 * captured values throws ClassCastException.
 */
package app.dispatch

import app.coroutines.DefaultScope
import app.functions.BinaryFunction
import app.rx.Emitter
import app.rx.SubscribeHandler
import app.rxcoroutines.CompletableCoroutine
import app.rxcoroutines.CoroutineCancellable

import com.yandex.mobile.ads.impl.bf
import com.yandex.mobile.ads.impl.dc0
import com.yandex.mobile.ads.impl.df_2
import com.yandex.mobile.ads.impl.h03
import com.yandex.mobile.ads.impl.ic0
import com.yandex.mobile.ads.impl.lc0
import com.yandex.mobile.ads.impl.x80
import com.yandex.mobile.ads.impl.y91

import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.navigation.SentryNavigationListener

import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineStart

// Adapter holding two captured values, used through whichever of its interfaces the caller needs.
class ListenerAdapter(val owner: Any?, val extra: Any?) : ic0, y91, SubscribeHandler, io.sentry.Y0, io.sentry.X0_2.c_2 {

    /**
     * The secondary constructor stores the coroutine context as owner and the block as extra, the
     * same roles in which subscribe reads them back.
     */
    constructor(context: kotlin.coroutines.d_2, block: BinaryFunction) : this(context, block as SuspendLambda)

    override fun i(scope: io.sentry.M_2) {
        val listener = owner as SentryGestureListener

        scope.D(io.sentry.android.core.internal.gestures.c_2(listener, scope, extra as io.sentry.Y_2))
    }

    override fun b(transaction: io.sentry.Y_2?) {
        val listener = owner as SentryNavigationListener
        val scope = extra as io.sentry.M_2

        // The comparison uses ==, so the transaction's equals decides the match; u runs only when
        // it matches g.
        if (transaction == listener.g) {
            scope.u()
        }
    }

    // Starts the stored block as a coroutine that completes the subscriber.
    override fun subscribe(emitter: Emitter) {
        val context = CoroutineContextKt.b(DefaultScope.INSTANCE, owner as kotlin.coroutines.d_2)
        val coroutine = CompletableCoroutine(context, emitter)

        // The cancellable is registered before the coroutine starts, so cancellation of the
        // emitter is wired to the coroutine from the very start of its run.
        emitter.setCancellable(CoroutineCancellable(coroutine))
        coroutine.z0(CoroutineStart.DEFAULT, coroutine, (extra as SuspendLambda) as BinaryFunction)
    }

    override fun a(i: Int, options: h03, indexes: IntArray): List<*> {
        return lc0.a(owner as dc0, extra as String, i, options, indexes)
    }

    override fun invoke(o: Any?) {
        val value = extra as String
        val response = o as df_2

        x80.b(owner as bf, value, response)
    }
}
