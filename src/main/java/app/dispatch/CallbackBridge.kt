/*
 * Forwards callbacks from many listener interfaces to one stored target, casting target to
 * whatever type the invoked method needs. The kind value picks the handling in i, invoke and
 * onFailure, and all other overrides ignore it. Each instance must therefore be created with a
 * target that matches the interface it will be called through.
 */
package app.dispatch

import app.colorspace.DoubleTransform
import app.colorspace.TransferCurve
import app.emitter.ErrorSink
import app.splash.KeepCondition
import app.store.LockedQuery
import app.tasks.CompleteListener
import app.tasks.FailureListener
import app.transport.SyncGuard
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.config.RemoteConfigManager
import com.my.tracker.obfuscated.i0_2
import com.my.tracker.obfuscated.m0_2
import com.vk.push.core.remote.config.omicron.Omicron
import com.vk.push.core.remote.config.omicron.segment.SegmentsProvider
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import com.yandex.mobile.ads.impl.ak0
import com.yandex.mobile.ads.impl.dk0
import com.yandex.mobile.ads.impl.ek0
import com.yandex.mobile.ads.impl.o72
import com.yandex.mobile.ads.impl.xj0
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91
import io.sentry.M_2
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import ru.melrivel.app2.R
import ru.melrivel.app2.app.activity.ui.AppActivity
import ru.melrivel.app2.features.splash.ui.SplashFragment

class CallbackBridge(@JvmField val target: Any, @JvmField val kind: Int) :
    ek0,
    y91,
    KeepCondition,
    DoubleTransform,
    BaseDivTabbedCardUi.Input,
    CompleteListener,
    SkuDetailsResponseListener,
    io.sentry.Y0,
    FailureListener,
    SyncGuard.CriticalBlock,
    SegmentsProvider {

    override fun a(update: dk0) {
        (target as ak0).b(update)
    }

    override fun isSplashVisible(): Boolean {
        val splashFragment = (target as AppActivity).i().B(R.id.fragment_progress_host)?.childFragmentManager?.y

        // Returns true only when a SplashFragment is found there and is added. A missing
        // container, a null manager or any other fragment type gives false.
        return when {
            splashFragment is SplashFragment -> splashFragment.isAdded
            else -> false
        }
    }

    override fun execute() = (target as LockedQuery).queryLocked()

    /**
     * Throws IllegalStateException for as long as a_5.b is still null.
     */
    override fun getSegments() =
        (target as Omicron).a_5.b?.getSegments() ?: throw IllegalStateException("init() must be called before any access to logic")

    override fun getTabs() = DivTabsBinder.a(target as ArrayList<Any>)

    /**
     * Kind 8 passes the target string to scope.z. Any other kind gives the Ref a new ArrayList
     * copied from scope.k(), so later changes to the source collection do not appear in the stored
     * list.
     */
    override fun i(scope: M_2) {
        when (kind) {
            8 -> {
                scope.z(target as String)
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = ArrayList(scope.k())
            }
        }
    }

    /**
     * Kind 1 forwards through the static ak0.a with target as its first argument; other kinds call
     * a on the target itself.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                ak0.a(target as o72, value as y72)
            }
            else -> {
                (target as xj0).a(value as y72)
            }
        }
    }

    override fun evaluate(x: Double) = (target as TransferCurve).let {
        // The curve is linear below e and a power curve from e upward. Example with a=2, b=1, c=0,
        // d=1, e=0.5: x=0.25 gives 0.25 and x=0.9 gives 0.81.
        if (x >= it.e) {
            (it.b * x + it.c).pow(it.a)
        } else {
            x * it.d
        }
    }

    override fun onComplete(task: Task<*>) {
        i0_2.b_2.b(target as i0_2.c_2, task)
    }

    override fun onFailure(exception: Exception) {
        // Kind 10 reports the exception to the error sink; every other kind hands it to
        // RemoteConfigManager.a.
        when (kind) {
            10 -> {
                (target as ErrorSink<Any>).onError(exception)
            }
            else -> {
                RemoteConfigManager.a(target as RemoteConfigManager, exception)
            }
        }
    }

    override fun onSkuDetailsResponse(result: BillingResult, list: List<SkuDetails>?) {
        m0_2.a(target as m0_2, result, list)
    }
}
