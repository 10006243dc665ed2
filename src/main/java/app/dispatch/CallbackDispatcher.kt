/*
 * Routes many unrelated library and screen callbacks through one class: each override casts the
 * stored target to the type that callback needs and forwards the argument to it. Where one
 * signature serves several callbacks (apply, e and j), the kind number picks the branch. A target
 * and kind must therefore be built as a matching pair, or the cast throws ClassCastException.
 * Nothing is cached, and every call reads target and kind afresh.
 */
package app.dispatch

import Nb.s_2
import android.graphics.ColorSpace
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import com.yandex.mobile.ads.impl.ad0
import com.yandex.mobile.ads.impl.bs0
import com.yandex.mobile.ads.impl.bw1
import com.yandex.mobile.ads.impl.cv1
import com.yandex.mobile.ads.impl.e03
import com.yandex.mobile.ads.impl.es1
import com.yandex.mobile.ads.impl.qt0
import com.yandex.mobile.ads.impl.xj0
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.replay.capture.BufferCaptureStrategy
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.components.ui.view.SearchInputView
import ru.melrivel.app2.features.search.ui.searchresult.list.SearchResultListFragment
import ru.melrivel.app2.shared.auth.data.repository.SocialLoginRepositoryImpl

/**
 * target is the single receiver for whichever callback this instance serves; kind is read only by
 * apply, e and j, and the other overrides ignore it.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : qt0, bw1, y91, A6.f_2, Rb.f_2, L0.i_2, BaseDivTabbedCardUi.Input, SearchInputView.ActionListener,
    A6.e_2, A6.c_2, u.a_2, FunctionWithThrowable, io.sentry.util.f_2.a_2, io.sentry.Y0, io.sentry.X0_2.a_2, A6.d_2 {
    override fun a(p1: cv1): Boolean = es1.b(target as es1, p1)

    override fun onActivityResult(p1: Any?) {
        (target as SocialLoginRepositoryImpl).loginResults.h(p1)
    }

    /**
     * Any completion of the task, success or failure alike, cancels the scheduled future; false
     * lets an already running job finish rather than interrupting it.
     */
    override fun onComplete(p1: Task<*>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onFailure(p1: Exception) {
        (target as Nb.i_2).a(p1)
    }

    override fun onSuccess(p1: Any?) {
        val firebaseMessaging: FirebaseMessaging = target as FirebaseMessaging
        val topicsSubscriber: com.google.firebase.messaging.C_2 = p1 as com.google.firebase.messaging.C_2
        // Both checks must pass. The flag g is read while holding the subscriber's monitor, so a
        // value written by another thread under that lock is seen.
        if (firebaseMessaging.g.a() && topicsSubscriber.h.a() != null) {
            val syncRunning: Boolean
            synchronized(topicsSubscriber) { syncRunning = topicsSubscriber.g }
            // f(0L) is called only when the flag was false, so a success that arrives while the
            // flag is set calls nothing further.
            if (!syncRunning) {
                topicsSubscriber.f(0L)
            }
        }
    }

    override fun a(p1: Any?): Task<*> = A6.i_2.e(target as com.google.firebase.remoteconfig.internal.c_2.a_2)

    override fun i(p1: io.sentry.M_2) {
        p1.h((target as BufferCaptureStrategy).c())
    }

    override fun invoke() {
        (target as SearchResultListFragment).viewModel.onSearchInputAction()
    }

    override fun apply(p1: Any?): Any? {
        when (kind) {
            0 -> return (target as bs0).a(p1 as e03)
            4 -> {
                // The error flag is cleared before the result is built, so only the first call
                // after an error takes this branch; a repeated call returns Xb.e_2.c until the
                // flag is set again.
                return if ((target as DataLoadViewModelImpl).hasLoadError) {
                    (target).hasLoadError = false
                    val just = Xb.i_2<Any?>(p1)
                    val unit = TimeUnit.SECONDS
                    val scheduler: s_2 = jc.a_2.a
                    Tb.b_2.b(unit, "unit is null")
                    Tb.b_2.b(scheduler, "scheduler is null")
                    // coerceAtLeast keeps the delay from going below zero; with the constant 30 it
                    // stays 30 seconds.
                    Xb.b_2(just, 30L.coerceAtLeast(0L), unit, scheduler)
                } else {
                    Xb.e_2.c
                }
            }
            else -> return io.appmetrica.analytics.location.impl.u_2.a(
                target as io.appmetrica.analytics.location.impl.u_2,
                p1 as LocationManager
            )
        }
    }

    override fun getTabs(): List<*> = DivTabsAdapter.c(target as ArrayList<*>)

    override fun invoke(p1: Any?) {
        xj0.a(target as ad0, p1 as y72)
    }

    /**
     * The incoming argument is ignored, and a freshly constructed cs.d_2 is passed to j on each
     * call.
     */
    override fun b(p1: cs.d_2) {
        (target as io.sentry.M_2).j(cs.d_2())
    }

    override fun e(): Any? {
        return when (kind) {
            13 -> SentryOptions.c(target as SentryOptions)
            14 -> {
                // Returns true only when the startup_crash file existed in the outbox directory at
                // the check. The file is deleted as it is read, so a later call after a successful
                // delete sees false.
                val options: SentryOptions = target as SentryAndroidOptions
                val outboxPath = options.outboxPath
                var markerExisted = false
                if (outboxPath == null) {
                    options.logger.g(
                        SentryLevel.DEBUG,
                        "Outbox path is null, the startup crash marker file does not exist"
                    )
                } else {
                    val file = File(outboxPath, "startup_crash")
                    try {
                        val exists = file.exists()
                        // A failed delete is only logged, and the result still reports that the
                        // marker existed.
                        if (exists && !file.delete()) {
                            options.logger.g(
                                SentryLevel.ERROR,
                                "Failed to delete the startup crash marker file. %s.",
                                file.absolutePath
                            )
                        }
                        markerExisted = exists
                    } catch (e: Throwable) {
                        options.logger.d(
                            SentryLevel.ERROR,
                            "Error reading/deleting the startup crash marker file on the disk",
                            e
                        )
                    }
                }
                markerExisted
            }
            else -> (target as io.sentry.cache.a_2).b.serializer
        }
    }

    override fun j(p1: Double): Double {
        when (kind) {
            // kind 5 applies the color space's own opto-electronic transfer function to the value.
            5 -> return (target as ColorSpace.Rgb).oetf.applyAsDouble(p1)
            else -> {
                val params: L0.o_2 = target as L0.o_2
                // Piecewise curve: at or above the threshold e*d it returns (p1^(1/a) - c)/b, and
                // below it the linear p1/d. With a=2, b=1, c=0, d=4 and e=0.1 the threshold is
                // 0.4, so 0.81 gives 0.9 and 0.2 gives 0.05.
                return if (p1 >= params.e * params.d) {
                    (Math.pow(p1, 1.0 / params.a) - params.c) / params.b
                } else {
                    p1 / params.d
                }
            }
        }
    }

}
