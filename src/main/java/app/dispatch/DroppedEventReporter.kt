/*
 * Holds an owner and a payload and implements several callback interfaces; each override casts the
 * two fields to its own types and forwards them. The second constructor stores a coroutine context
 * and a suspend block, so subscribe can start a coroutine that emits into a reactive emitter; the
 * other overrides expect the first constructor's pairing. execute reports counts of dropped events
 * to the uploader's client health, with one call per map entry.
 */
package app.dispatch

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Task
import com.yandex.mobile.ads.impl.bf
import com.yandex.mobile.ads.impl.df_2
import com.yandex.mobile.ads.impl.op1
import com.yandex.mobile.ads.impl.wp1
import com.yandex.mobile.ads.impl.x80
import com.yandex.mobile.ads.impl.y91

import coroutinescopes.RootScope

import io.sentry.M_2
import io.sentry.Y0
import io.sentry.Y_2

import java.util.HashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineStart

import reactive.ResultEmitter
import reactive.ResultSource

import rxcoroutines.CoroutineCancellable
import rxcoroutines.SingleCoroutine

import synchronization.SyncGuard

import tasks.TaskContinuation

import uploading.Uploader

/** Shared callback holder over an [owner] and a [payload]. */
class DroppedEventReporter : wp1, y91, TaskContinuation, ResultSource, Y0, SyncGuard.Section {
    @JvmField val owner: Any
    @JvmField val payload: Any

    constructor(owner: Any, payload: Any) {
        this.owner = owner
        this.payload = payload
    }

    /**
     * Stores the context as owner and the block as payload; subscribe reads them in this form.
     */
    constructor(context: CoroutineContext, block: Function2<*, *, *>) : super() {
        this.owner = context
        this.payload = block
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: ResultEmitter) {
        // Merges the root scope with the given context. The coroutine's cancellable is set on the
        // emitter before start, so it is in place however quickly the block finishes.
        val context = CoroutineContextKt.b(RootScope.instance, owner as CoroutineContext)
        val coroutine: AbstractCoroutine<Any?> = SingleCoroutine(context, emitter)
        emitter.setCancellable(CoroutineCancellable(coroutine))
        // Starts the block with DEFAULT start on the merged context, with the coroutine as its
        // receiver.
        coroutine.start(CoroutineStart.DEFAULT, coroutine, payload as suspend AbstractCoroutine<Any?>.() -> Any?)
    }

    override fun b(message: String) {
        op1.a(owner as op1, payload as String, message)
    }

    override fun execute(): Any? {
        val uploader = owner as Uploader
        // Each entry maps a String key to an Int count. For example, an entry "a" to 3 records 3
        // dropped events for "a" with reason INVALID_PAYLOD. A non-Int value fails the cast.
        for (entry in (payload as HashMap<*, *>).entries) {
            val count = (entry.value as Int).toLong()
            val reason = LogEventDropped.Reason.INVALID_PAYLOD
            val key = entry.key as String
            uploader.clientHealth.recordDropped(count, reason, key)
        }
        return null
    }

    /**
     * Passes the finished task, 0L and the payload map to c_2.b and returns its result unchanged.
     */
    override fun then(task: Task<*>): Any? {
        val values = payload as HashMap<*, *>
        return (owner as com.google.firebase.remoteconfig.internal.c_2).b(task, 0L, values)
    }

    override fun i(scope: M_2) {
        // Passes to scope.D a ScopeAction of kind 3 that captures the payload and this same scope.
        scope.D(ScopeAction(3, payload as Y_2, scope))
    }

    /**
     * Reorders the arguments: owner, then the stored exception, then the incoming value go to
     * x80.a.
     */
    override fun invoke(value: Any?) {
        val exception = payload as Exception
        val result = value as df_2
        x80.a(owner as bf, exception, result)
    }
}
