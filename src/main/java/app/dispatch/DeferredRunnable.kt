/*
 * Runs one deferred action selected by kind, with target and argument cast to what that branch
 * needs. Besides plain forwarding, the branches run a wrapped Runnable and then notify its
 * executor, run a serialization task while logging any failure, show a captcha bitmap, open a
 * shared preferences file lazily, and re-register a list item with its view's lifecycle. A kind
 * that does not match the stored values fails with ClassCastException when run.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.util.LongSparseArray
import android.view.View

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.lists.BindingViewHolder
import app.perfcache.PreferenceCache

import com.vk.api.sdk.ui.VKCaptchaActivity
import com.yandex.mobile.ads.impl.ac3
import com.yandex.mobile.ads.impl.e80
import com.yandex.mobile.ads.impl.ik_2

import io.sentry.SentryLevel

import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem

// Runs one of several deferred actions; kind selects the action, target and argument are its inputs.
class DeferredRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as ac3).c(argument as e80)
            }
            1 -> {
                (target as ik_2).d(argument as Exception)
            }
            2 -> {
                AndroidContentCaptureManager.a_2.a(target as AndroidContentCaptureManager, argument as LongSparseArray<*>)
            }
            3 -> {
                val task = argument as Runnable
                val executor = target as androidx.appcompat.app.r_2.a_2

                // executor.a() is in finally, so it runs whether or not the task throws; the
                // task's exception still propagates afterwards.
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }
            4 -> {
                val transaction = argument as io.sentry.P1_2
                (target as io.sentry.k_2).e(transaction)
            }
            5 -> {
                val cache = target as io.sentry.cache.g_2
                val task = argument as Runnable

                // Any Throwable from the task is caught and logged at ERROR, so this branch never
                // rethrows out of run.
                try {
                    task.run()
                } catch (e: Throwable) {
                    cache.a.logger.d(SentryLevel.ERROR, "Serialization task failed", e)
                }
            }
            6 -> {
                val activity = target as VKCaptchaActivity
                val bitmap = argument as Bitmap

                activity.c.setImageBitmap(bitmap)
                activity.d.setVisibility(View.GONE)
            }
            7 -> {
                val cache = target as PreferenceCache
                val context = argument as Context?

                if (cache.preferences == null && context != null) {
                    cache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            else -> {
                val holder: RecyclerView.C_2 = target as BindingViewHolder
                val item = argument as BaseVMItem
                val itemView = holder.itemView

                // When the item view has no lifecycle owner yet, the ?. chain skips the
                // re-registration and the item is not attached to any lifecycle.
                val owner = ViewTreeLifecycleOwner.a(itemView)

                // Re-attach the item so it observes the lifecycle of the view it is bound to.
                owner?.lifecycle?.apply {
                    // Removing the item and then adding it again makes it observe afresh, so the
                    // lifecycle dispatches the owner's current state to it again.
                    removeObserver(item)
                    addObserver(item)
                }
            }
        }
    }
}
