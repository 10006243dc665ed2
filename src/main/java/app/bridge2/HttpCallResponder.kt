/*
 * Keeps two untyped values whose meaning is set by the chosen constructor, and casts them back
 * when an interface method runs. The callback methods onFailure and onResponse expect the
 * (RequestData, continuation) constructor. The method b expects an AttributeBuilder and a String
 * key passed to the generic constructor. Calling a method on an instance built by another
 * constructor fails with ClassCastException.
 */
package app.bridge2

import http.CallResponse
import http.CallResultListener
import http.HttpCall

import androidx.room.RoomDatabase

import attributes.AttributeBuilder
import collection.ArrayVector

import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.q_2

import coroutinestate.CancelledState

import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.client.plugins.l_2

import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.IdentityHashMap

import kotlinx.coroutines.d_2

import requests.RequestData

import ru.rustore.sdk.pushclient.n.k_2

// Holds two values whose meaning depends on the constructor that was used.
class HttpCallResponder : K_2, CallResultListener {
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: HttpCall, e: IOException) {
        var error: Throwable = e
        // This cast works only for instances built from a RequestData and a continuation.
        val continuation = secondary as d_2<Any?>
        // Nothing to report once the continuation has been cancelled.
        if (d_2.h.get(continuation) is CancelledState) {
            return
        }
        // A stream adapter error is unwrapped to its cause when one exists, so the caller sees the
        // underlying exception.
        if (e is StreamAdapterIOException) {
            val cause = e.cause
            if (cause != null) {
                error = cause
            }
        } else if (e is SocketTimeoutException) {
            val message = e.message
            val requestData = primary as RequestData
            // A timeout whose message contains "connect" in any case, such as "Connect timed out",
            // goes through l_2.a. Any other timeout, including one with a null message, goes
            // through l_2.b.
            if (message != null && message.contains("connect", ignoreCase = true)) {
                error = l_2.a(requestData, e)
            } else {
                error = l_2.b(requestData, e)
            }
        }
        // Every other IOException reaches the continuation unchanged.
        continuation.resumeWith(Result.failure(error))
    }

    /**
     * Puts the entry into the builder held in primary, under the key held in secondary, and
     * returns that same builder so calls can be chained.
     */
    override fun b(entry: q_2): AttributeBuilder {
        val key = secondary as String
        val builder = primary as AttributeBuilder
        builder.put(key, entry)
        return builder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: HttpCall, response: CallResponse) {
        // A response that arrives for a canceled call is dropped.
        if (!call.isCanceled()) {
            (secondary as d_2<Any?>).resumeWith(Result.success(response))
        }
    }

    constructor(providers: k_2, defaultHost: ru.rustore.sdk.pushclient.n.l_2) {
        primary = providers
        secondary = defaultHost
    }

    constructor() {
        // Starts with room for 16 references, all of them null.
        primary = ArrayVector(arrayOfNulls<Reference<*>>(16))
        secondary = ReferenceQueue<Any>()
    }

    constructor(requestData: RequestData, continuation: d_2<*>) {
        primary = requestData
        secondary = continuation
    }

    constructor(database: RoomDatabase) {
        primary = database
        // Elements of this set are compared by identity, not by equals.
        val set: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
        secondary = set
    }
}
