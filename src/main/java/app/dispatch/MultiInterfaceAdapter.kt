/*
 * One class implements seventeen unrelated callback interfaces, so a single instance tagged with
 * kind can be passed wherever any of them is expected. Most overrides delegate straight to a
 * static helper or return a constant. Kind matters only in a(), fromBundle and apply, which pick a
 * result per kind value. The companion holds string and parcel helpers that take all their inputs
 * as parameters and use no instance state.
 */
package app.dispatch

import android.app.UiModeManager
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.paging.PagingSource
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.my.tracker.obfuscated.b2_2
import com.my.tracker.obfuscated.p2_2
import com.yandex.div.core.DivPreloader
import com.yandex.div.internal.parser.JsonTopologicalSorting
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.mobile.ads.impl.bm0
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.hg3
import com.yandex.mobile.ads.impl.j23
import com.yandex.mobile.ads.impl.je1
import com.yandex.mobile.ads.impl.pz2
import com.yandex.mobile.ads.impl.rz2
import com.yandex.mobile.ads.impl.we1
import com.yandex.mobile.ads.impl.wl0
import com.yandex.mobile.ads.impl.xe1
import com.yandex.mobile.ads.impl.xx0
import com.yandex.mobile.ads.impl.yo1
import com.yandex.mobile.ads.impl.zx0
import components.ComponentLookup
import components.InstanceFactory
import easing.FloatCurve
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.de_2
import io.appmetrica.analytics.impl.jl_2
import io.appmetrica.analytics.impl.l8_2
import io.appmetrica.analytics.impl.me_2
import io.sentry.M_2
import io.sentry.Y0
import io.sentry.android.core.util.a_2
import io.sentry.protocol.q_2
import reactive.MapFunction
import ru.melrivel.app2.components.ui.view.SearchInputView
import tasks.TaskContinuation
import java.util.ArrayList
import java.util.Optional

class MultiInterfaceAdapter(val kind: Int) : bm0, dq_2, we1, xx0, MapFunction, DivPreloader.Callback, FloatCurve, HeightCalculatorFactory, TaskContinuation, b2_2, ValueValidator<Any?>, InstanceFactory, me_2, FunctionWithThrowable<Any?, Any?>, a_2.a_3<Any?>, Y0, SearchInputView.ActionListener {
    override fun a(d0: io.appmetrica.analytics.impl.D0_2): jl_2 {
        return de_2.a(d0)
    }

    override fun a_6(): Any? {
        return p2_2.e()
    }

    override fun a(o: Any?): Int {
        return xe1.b(o as je1)
    }

    override fun a(i1: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return zx0.b(i1, i2, i3, i4, i5)
    }

    override fun a(): Array<wl0> {
        // Kinds 1 and 2 pick their own arrays; every other kind, 3 and the kinds used by apply
        // included, falls back to yo1.a().
        return when (kind) {
            1 -> hg3.a()
            2 -> j23.a()
            else -> yo1.a()
        }
    }

    /**
     * The identity curve: an input of 0.25 returns 0.25.
     */
    override fun transform(value: Float): Float {
        return value
    }

    override fun then(task: Task<*>?): Any {
        // Every task, null included, yields the same constant; the task is never inspected.
        return 403
    }

    override fun finish(z: Boolean) {
        DivPreloader.a(z)
    }

    /**
     * Only kind 3 uses pz2; all other kinds parse the bundle with rz2.
     */
    override fun fromBundle(bundle: Bundle): eq = when (kind) {
        3 -> pz2.a(bundle)
        else -> rz2.a(bundle)
    }

    override fun apply(o: Any?): Any? {
        // Each kind returns a fixed value regardless of o, except 14, which wraps o cast to
        // Throwable in PagingSource.b_2.a_2, and 25, which passes o as a UiModeManager to l8_2.a.
        // Kinds 8 and 23 share an empty Optional, and unlisted kinds get an empty list.
        return when (kind) {
            8, 23 -> Optional.empty<Any>()
            14 -> PagingSource.b_2.a_2<Any, Any>(o as Throwable)
            16 -> ""
            25 -> l8_2.a(o as UiModeManager)
            else -> emptyList<Any>()
        }
    }

    override fun d(context: Context): Any? {
        // Any failure, an unknown package name included, returns null instead of throwing.
        return try {
            context.packageManager.getApplicationInfo(context.packageName, 128)
        } catch (th: Throwable) {
            null
        }
    }

    override fun create(lookup: ComponentLookup): Any? {
        return FirebaseInstallationsRegistrar.a(lookup)
    }

    override fun getCardHeightCalculator(
        viewGroup: ViewGroup,
        measureTabHeightFn: HeightCalculatorFactory.MeasureTabHeightFn,
        getTabCountFn: HeightCalculatorFactory.GetTabCountFn
    ): ViewPagerFixedSizeLayout.HeightCalculator {
        return MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn)
    }

    /**
     * Ignores kind and always passes q_2.c to the scope's h.
     */
    override fun i(scope: M_2) {
        scope.h(q_2.c)
    }

    override fun invoke() {
        // Intentionally does nothing.
    }

    /**
     * The input must be a String; anything else throws ClassCastException before any check runs.
     */
    override fun isValid(o: Any?): Boolean {
        return JsonTopologicalSorting.a(o as String)
    }

    companion object {
        @JvmStatic
        fun addFromParcel(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, i: Int, i1: Int): Int {
            list.add(creator.createFromParcel(parcel))
            return i + i1
        }

        @JvmStatic
        fun joinWithChar(c: Char, s: String?, s1: String?): String {
            return s + c + s1
        }

        @JvmStatic
        fun joinNumbers(i: Int, i1: Int, s: String, s1: String?): String {
            return StringBuilder(s).append(i).append(s1).append(i1).toString()
        }

        @JvmStatic
        fun appendValue(o: Any?, s: String): String {
            return StringBuilder(s).append(o).toString()
        }

        @JvmStatic
        fun concat(s: String, s1: String?, s2: String?, s3: String?, s4: String?): String {
            return StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString()
        }

        @JvmStatic
        fun appendLongAndChar(builder: StringBuilder, l: Long, c: Char): String {
            builder.append(l)
            builder.append(c)
            return builder.toString()
        }
    }
}
