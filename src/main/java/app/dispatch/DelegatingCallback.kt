/*
 * Bundles several unrelated callbacks in one class. Each override casts the captured owner and arg
 * to the types it needs and forwards to them, so which fields matter depends on the interface the
 * instance is handed to. Only invoke reads kind; the other callbacks ignore it.
 */
package app.dispatch

import androidx.fragment.app.Fragment

import com.yandex.mobile.ads.impl.bf
import com.yandex.mobile.ads.impl.df_2
import com.yandex.mobile.ads.impl.qj0
import com.yandex.mobile.ads.impl.x80
import com.yandex.mobile.ads.impl.y91

import java.io.IOException

/**
 * Callback that forwards to the captured [owner] together with an extra [arg].
 */
class DelegatingCallback(
    @JvmField
    val kind: Int,
    @JvmField
    val owner: Any,
    @JvmField
    val arg: Any,
) : y91,
    io.sentry.f0_2.b_2,
    io.sentry.X0_2.c_2,
    io.sentry.Y0,
    io.sentry.instrumentation.file.a_2.a_3 {

    override fun invoke(o: Any) {
        // Kind 0 treats arg as a List and every other kind treats it as qj0. Both branches pass
        // the callback argument on as df_2.
        when (kind) {
            0 -> x80.a(
                owner as bf,
                arg as List<*>,
                o as df_2,
            )

            else -> x80.a(
                owner as bf,
                arg as qj0,
                o as df_2,
            )
        }
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        // Returns whatever read returns, using arg as the buffer; an IOException from the read
        // reaches the caller.
        return (owner as io.sentry.instrumentation.file.d_2).b.read(
            arg as ByteArray,
        )
    }

    override fun b(
        transaction: io.sentry.Y_2,
    ) {
        // This is an identity check, so a transaction that is equal to owner but is a distinct
        // instance does not trigger u.
        if (transaction === owner as io.sentry.Y_2) {
            (arg as io.sentry.M_2).u()
        }
    }

    @Throws(IOException::class)
    override fun h(): Any? {
        val source = arg as io.sentry.g0_2
        // Falls back to the next read variant when the previous one fails.
        return try {
            source.b.Y()
        } catch (e: Exception) {
            try {
                source.b.T0()
            } catch (e1: Exception) {
                // Only this third attempt's exception can escape. Failures from the first two
                // reads are discarded.
                source.b.z1()
            }
        }
    }

    /**
     * canonicalName is null for local and anonymous classes, and in that case the simple class
     * name is passed instead.
     */
    override fun i(
        scope: io.sentry.M_2,
    ) {
        (arg as Fragment).let { fragment ->
            scope.z(
                fragment::class.java.canonicalName
                    ?: fragment::class.java.simpleName,
            )
        }
    }
}
