/*
 * Runs one of three deferred actions, chosen by kind, by casting the captured owner and three
 * arguments to the types that action needs. Kinds 0 and 1 pass the values on to fe0.a and zg1.c.
 * Any other kind draws a view onto a canvas and reports a draw failure at error level. It then
 * releases a latch so that a waiting thread can go on.
 */
package app.dispatch

import android.graphics.Canvas
import android.view.View

import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.mobile.ads.impl.ah1
import com.yandex.mobile.ads.impl.da1
import com.yandex.mobile.ads.impl.fe0
import com.yandex.mobile.ads.impl.fg1
import com.yandex.mobile.ads.impl.zg1

import io.sentry.SentryLevel

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * Runnable that forwards to the captured [owner] with up to three arguments, chosen by [kind].
 */
class DeferredTask(
    @JvmField
    val owner: Any,
    @JvmField
    val first: Any,
    @JvmField
    val second: Any,
    @JvmField
    val third: Any,
    @JvmField
    val kind: Int
) : Runnable {

    override fun run() {
        // Each branch casts only when run() executes, so an argument of the wrong type fails here
        // with ClassCastException and not when the task is built.
        when (kind) {
            0 -> fe0.a(
                owner as Ref.ObjectRef<*>,
                first as fe0,
                second as String,
                third as DivImageDownloadCallback,
            )
            1 -> (owner as zg1)
                .c(
                    first as ah1,
                    second as da1,
                    third as fg1,
                )
            else -> {
                val view = owner as View
                val canvas = first as Canvas
                val logger = second as io.sentry.H_2
                val latch = third as CountDownLatch
                try {
                    view.draw(canvas)
                } catch (t: Throwable) {
                    logger.d(
                        SentryLevel.ERROR,
                        "Taking screenshot failed (view.draw).",
                        t,
                    )
                } finally {
                    // countDown sits in finally, so the latch is released whether draw succeeds or
                    // throws, and a thread awaiting it never stays blocked by a failed draw.
                    latch.countDown()
                }
            }
        }
    }
}
