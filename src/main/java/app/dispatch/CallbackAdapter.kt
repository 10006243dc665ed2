/*
 * Lets one object stand in for many single-method callback interfaces. Each override casts the
 * wrapped target to the one type that callback needs and forwards to it. Only overrides whose cast
 * matches the target's real type can succeed; the rest fail with ClassCastException. Most
 * overrides are a single forwarding call, and only the Task continuation, the tab configurator and
 * the menu click handler branch.
 */
package app.dispatch

import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.SpecialEffectsController
import callbacks.ValueCallback
import client.ApiClient
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.d_2
import com.google.firebase.messaging.G_2
import com.shawnlin.numberpicker.NumberPicker
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.mobile.ads.impl.bq0
import com.yandex.mobile.ads.impl.bw1
import com.yandex.mobile.ads.impl.cv1
import com.yandex.mobile.ads.impl.df3
import com.yandex.mobile.ads.impl.es1
import com.yandex.mobile.ads.impl.q00
import com.yandex.mobile.ads.impl.sd3
import com.yandex.mobile.ads.impl.si2
import com.yandex.mobile.ads.impl.wp1
import com.yandex.mobile.ads.impl.xj0
import com.yandex.mobile.ads.impl.xp1
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91
import com.yandex.mobile.ads.impl.yy0
import compat.CancelSignal
import favorites.TabClickListener
import handler.ResultHandler
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2
import io.sentry.SentryOptions
import io.sentry.util.f_2
import java.util.concurrent.CountDownLatch
import navigation.NavigationUtils
import ru.melrivel.app2.components.photoviewer.PhotoViewFragment
import ru.melrivel.app2.components.photoviewer.R
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteFragment
import status.ResultStatus
import sync.SyncGuard
import tasks.TaskContinuation
import tasks.TaskListener
import tasks.TaskResultSink
import transport.WorkScheduler

/**
 * Adapter implementing several callback interfaces; each callback forwards to
 * the wrapped [target].
 */
class CallbackAdapter(val target: Any) : sd3, yy0, bw1, y91, si2, Toolbar.h_2, TaskContinuation,
    ApiClient.ResultListener, d_2.b_2, CancelSignal.CancelListener, TaskListener, FunctionWithThrowable,
    f_2.a_2, ValueCallback, HeightCalculatorFactory.GetTabCountFn, SyncGuard.GuardedBlock, NumberPicker.d_2
{
    override fun a(drawable: Drawable) { bq0.a(target as bq0, drawable) }

    override fun e(): Any? = SentryOptions.b(target as SentryOptions)

    override fun onCancel() {
        (target as SpecialEffectsController.a_2).a()
    }

    // Only newValue is forwarded; the picker and oldValue are ignored.
    override fun b(picker: NumberPicker?, oldValue: Int, newValue: Int) {
        DatePickerView.a(target as DatePickerView, newValue)
    }

    override fun onResult(status: ResultStatus) {
        target as ResultHandler
    }

    override fun apply(location: Any?): Any? = r_2.b(
        target as r_2,
        location as LocationManager
    )

    override fun execute(): Any? {
        (target as WorkScheduler).store.cleanUp()
        return null
    }

    override fun invoke(location: Any?) {
        xj0.a(target as q00, location as y72)
    }

    // When task.q() is true, the value from task.m() is passed on. Otherwise l() is forwarded as
    // an exception only if it is non-null, so with neither the sink receives nothing. The method
    // always returns null.
    override fun proceed(task: Task<*>): Any? {
        if (task.q()) (target as TaskResultSink).setResult(task.m()) else if (task.l() != null) (target as TaskResultSink).setException(task.l())
        return null
    }

    override fun a(event: df3) {
        xp1.a(target as wp1, event)
    }

    // Counts the latch down whether or not a Throwable is given, so a waiter is released on both
    // outcomes.
    override fun onComplete(complete: Throwable?) {
        (target as CountDownLatch).countDown()
    }

    override fun onComplete(task: Task<*>?) {
        (target as G_2.a_2).b.d(null)
    }

    override fun a(cv1: cv1?): Boolean {
        return es1.d(target as es1, cv1)
    }

    // Titles come from titles.value, which must be a List holding a CharSequence at position; an
    // index past its end throws IndexOutOfBoundsException. The click listener is replaced on every
    // call, for every position.
    override fun a(tab: TabLayout.g_2, position: Int) {
        val view = target as FavoriteFragment

        tab.a((view.titles.value as List<*>)[position] as CharSequence)
        // Only the tab at position 1 gets a badge, and only once. After badge is stored, later
        // calls skip creation. A null result from i_2.a leaves badge null, so creation is tried
        // again on the next call.
        if (position == 1 && view.badge == null) {
            val badge = TabLayout.i_2.a(tab.g)
            view.badge = badge
            if (badge != null) {
                val state = badge.f
                // 8388661 is Gravity.TOP | Gravity.END
                if (state.b.q != 8388661) {
                    // Both a and b receive the gravity so they stay equal, and e() runs only when
                    // b differed.
                    state.a.q = 8388661
                    state.b.q = 8388661
                    badge.e()
                }
            }
            view.badge?.h(false)
        }

        tab.g.setOnClickListener(TabClickListener(position, view))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val dv = target as PhotoViewFragment
        // Returning true reports the click as consumed; any other item id returns false and is
        // left to other handlers.
        if (item.itemId == R.id.share) {
            NavigationUtils.navController(dv).popBackStack()
            return true
        }
        return false
    }
}
