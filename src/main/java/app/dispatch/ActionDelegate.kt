/*
 * Forwards callbacks from many unrelated listener interfaces to one held target. Each override
 * casts target to the type its call needs and passes the arguments on, so a delegate must be
 * created with a target that matches the interface it will be called through, or the cast throws
 * ClassCastException. Only evaluate reads kind, and it uses it to choose between two transfer
 * functions.
 */
package app.dispatch

import android.graphics.ColorSpace
import android.net.Uri
import android.view.Display
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.colorspace.DoubleTransform
import app.colorspace.TransferCurve
import app.result.ResultCallback
import app.resume.ResumeFileViewState
import app.store.LockedJob
import app.tasks.Callback
import app.transport.SyncGuard
import com.google.firebase.perf.config.RemoteConfigManager
import com.yandex.mobile.ads.impl.ai2
import com.yandex.mobile.ads.impl.ak0
import com.yandex.mobile.ads.impl.bw1
import com.yandex.mobile.ads.impl.cv1
import com.yandex.mobile.ads.impl.es1
import com.yandex.mobile.ads.impl.lr0
import com.yandex.mobile.ads.impl.ta3
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.ya3
import com.yandex.mobile.ads.impl.z91
import io.sentry.M_2
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import ru.melrivel.app2.components.ui.view.SearchInputView
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2
import ru.melrivel.app2.features.search.ui.searchresult.list.SearchResultListFragment

/**
 * kind is stored as given and checked only by evaluate; every other override ignores it.
 */
class ActionDelegate(@JvmField val target: Any, @JvmField val kind: Int) :
    z91,
    bw1,
    ai2,
    ta3,
    DoubleTransform,
    ResultCallback,
    SwipeRefreshLayout.f_2,
    SearchInputView.AcceptClickListener,
    io.sentry.f0_2.b_2,
    io.sentry.Y0,
    Callback,
    SyncGuard.CriticalBlock {

    override fun a(value: Any, listener: lr0) {
        (target as ak0).a(value as y72, listener)
    }

    override fun b(display: Display) {
        (target as ya3).a(display)
    }

    override fun execute() = (target as LockedJob).performLocked()

    override fun h() = (target as io.sentry.g0_2).b.w()

    /**
     * Hands scope.e() back to whoever created the shared Ref holder, replacing any value stored
     * there earlier.
     */
    override fun i(scope: M_2) {
        (target as Ref.ObjectRef<Any?>).element = scope.e()
    }

    override fun evaluate(x: Double) = when (kind) {
        4 -> (target as ColorSpace.Rgb).eotf.applyAsDouble(x)
        else -> (target as TransferCurve).let {
            val b = it.b
            val threshold = it.e * it.d
            // This is a piecewise inverse: with f and g at zero it undoes CallbackBridge.evaluate,
            // because e*d is that curve's output at its break point e. Example with a=2, b=1, c=0,
            // d=1, e=0.5: x=0.81 gives 0.9 and x=0.25 gives 0.25.
            if (x >= threshold) {
                ((x - it.f).pow(1.0 / it.a) - it.c) / b
            } else {
                (x - it.g) / it.d
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        (target as BaseResumeFileFragmentV2<ResumeFileViewState>).apply {
            // A null result leaves the view model untouched; otherwise the Uri is passed on in its
            // string form.
            if (result != null) (viewModel as ResumeFileViewState).onFileSelected((result as Uri).toString())
        }
    }

    override fun onSuccess(result: Any?) {
        RemoteConfigManager.b(target as RemoteConfigManager, result as Boolean)
    }

    override fun a(item: cv1) = es1.e(target as es1, item)

    /**
     * The entered text is ignored; accepting only triggers the call on the paging adapter.
     */
    override fun onAccept(text: String?) {
        (target as SearchResultListFragment).apply {
            pagingAdapter.c.c()
        }
    }
}
