/*
 * Wraps many unrelated deferred actions in one Runnable. The kind given at construction picks a
 * branch of run(), and target is cast to the type that branch needs. A wrong pairing of kind and
 * target is only caught when run() executes, where it throws ClassCastException. Except for kind
 * 12, which clears a field on its target, running an instance again repeats the same action.
 */
package app.dispatch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.sync.EventDispatcher
import app.tasks.TaskRunnable
import app.toggle.SwitchController
import app.view.ViewUtils
import app.worker.BackgroundWorker
import com.yandex.div.internal.util.UiThreadHandler
import com.yandex.mobile.ads.impl.aj_2
import com.yandex.mobile.ads.impl.pa3
import com.yandex.mobile.ads.impl.rl_2
import io.sentry.SentryOptions
import java.io.File
import java.util.concurrent.TimeUnit
import ru.melrivel.app2.shared.auth.ui.base.code.BaseEnterCodeFragment

class ActionRunnable3(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as aj_2).b()
            1 -> pa3.a(target as pa3)
            2 -> rl_2.d(target as rl_2)
            3 -> (target as EventDispatcher).flushEvents()
            // Running this branch always throws, and the target Throwable becomes the cause of the
            // RuntimeException.
            4 -> throw RuntimeException(
                "LiveData does not handle errors. Errors from publishers " +
                        "should be handled upstream and propagated as state",
                target as Throwable
            )
            5 -> UiThreadHandler.a(target as Function0<Unit>)
            6 -> {
                val children = (target as File).listFiles()
                // listFiles returns null when target is not a directory or cannot be read, and in
                // that case nothing is deleted.
                if (children == null) return

                // Delete entries that were last modified more than five minutes before the reference time
                for (file in children) {
                    // The test is strict: with a reference time of 600000 ms the cutoff is 300000,
                    // so a file modified at 299999 is deleted and one modified at 300000 is kept.
                    if (file.lastModified() < io.sentry.f1_2.f - TimeUnit.MINUTES.toMillis(5L)) {
                        io.sentry.util.b_2.a(file)
                    }
                }
            }
            7 -> {
                val timeoutMillis = (target as SentryOptions).flushTimeoutMillis
                io.sentry.b1_2.a.x(timeoutMillis)
            }
            8 -> {
                with((target as io.sentry.android.core.b_2).a.a) {
                    // Walking from the end lets removeAt(i) drop an entry without shifting the
                    // indices still to be visited. Only entries whose reference still yields an
                    // activity are unregistered and removed.
                    for (i in c.size - 1 downTo 0) {
                        val activityRef = c[i]
                        val activity = activityRef.get()
                        if (activityRef.get() != null) {
                            activity!!.window.removeOnFrameMetricsAvailableListener(d)
                            c.removeAt(i)
                        }
                    }
                }
            }
            9 -> (target as io.sentry.android.core.i_2).a(null, true)
            10 -> {
                with(target as BaseEnterCodeFragment) {
                    // Focus is requested first so the keyboard opens for the code input.
                    binding.codeInput.requestFocus()
                    ViewUtils.showKeyboard(binding.codeInput)
                }
            }
            11 -> {
                with(target as AppCompatCheckedTextView) {
                    val p = layoutParams as ViewGroup.MarginLayoutParams
                    // The result of r is truncated to Int, so paddings of 16 and 16 with 100.7
                    // give a width of 132.
                    p.width = paddingStart + io.sentry.config.b_2.r(this).toInt() + paddingEnd
                    // The margin takes the rest of the measured width, so 200 minus 132 gives 68.
                    // Reassigning layoutParams afterwards applies both changes.
                    p.marginEnd = measuredWidth - p.width
                    layoutParams = p
                }
            }
            12 -> with(target as ComponentActivity.f_2) {
                c?.run()
                // Clearing c after running it makes the stored action fire at most once, however
                // often this runnable runs.
                c = null
            }
            13 -> with(target as BackgroundWorker) {
                val runnable = TaskRunnable(this, 18)
                executor.execute(runnable)
            }
            14 -> with(target as View) {
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(this, 0)
            }
            else -> (target as SwitchController).let {
                val holder = it.holder
                val checked = it.isChecked
                holder.primarySwitch.setChecked(checked)
                holder.secondarySwitch.setChecked(checked)
            }
        }
    }
}
