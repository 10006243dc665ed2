/*
 * Runs one deferred action selected by kind, with target and argument cast per branch. Two
 * branches bridge plain work into a ResultFuture completer. Kind 3 reports a Runnable's exception
 * and rethrows it, and kind 4 completes with a Callable's result or its exception. Other branches
 * load a document into a WebView, unregister a network callback, show a date format error on a
 * text field, pass Sentry's shutdown timeout on, run the ANR integration's setup under a lock,
 * queue a breadcrumb to a file, or start a confirmation activity. The default branch runs a
 * command and then lets a sequential executor schedule the next one.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebView

import com.google.android.material.datepicker.E_2
import com.google.android.material.textfield.TextInputLayout
import com.vk.api.sdk.ui.VKConfirmationActivity
import com.yandex.mobile.ads.impl.ac3
import com.yandex.mobile.ads.impl.ak0
import com.yandex.mobile.ads.impl.dk0
import com.yandex.mobile.ads.impl.e80
import com.yandex.mobile.ads.impl.ik_2

import app.concurrent.ResultFuture
import app.events2.NetworkAvailabilitySource
import app.executor.SequentialExecutor
import io.appmetrica.analytics.impl.U_2
import io.appmetrica.analytics.impl.dc_2
import io.sentry.SentryLevel
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions

import java.io.IOException
import java.util.Date
import java.util.concurrent.Callable

// Runs one of several deferred actions; kind selects the action, target and argument are its inputs.
class MultiTaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ac3).d(argument as e80)
            1 -> (target as ak0).a(argument as dk0)
            2 -> (target as ik_2).c(argument as Exception)
            3 -> {
                val command = target as Runnable
                // The completer is told only about a failure, and a successful run leaves it
                // untouched. The exception is rethrown so whatever runs this Runnable also sees
                // it.
                try {
                    command.run()
                } catch (e: Exception) {
                    (argument as ResultFuture.Completer).`this$0`.m(e)
                    throw e
                }
            }
            4 -> {
                val callable = target as Callable<*>
                val completer = argument as ResultFuture.Completer
                // Both the result and any Exception go to the completer, so no Exception escapes
                // run here; a Throwable that is not an Exception still does.
                try {
                    completer.`this$0`.l(callable.call())
                } catch (e: Exception) {
                    completer.`this$0`.m(e)
                }
            }
            // The URI's string form is percent-encoded before being appended after "url=", so query
            // characters in it stay inside that parameter.
            5 -> (target as WebView).loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode((argument as Uri).toString()))
            6 -> (target as ConnectivityManager).unregisterNetworkCallback(argument as NetworkAvailabilitySource.NetworkStateCallback)
            7 -> {
                val watcher = target as com.google.android.material.datepicker.d_2
                val text = argument as String

                val textInputLayout: TextInputLayout = watcher.b
                val context: Context = textInputLayout.context

                val errorTitle = context.getString(2132018054)
                // Spaces in the entered text and in the example date become non-breaking spaces,
                // so neither is split across lines in the error.
                val errorTemplate = String.format(context.getString(2132018056), text.replace(' ', '\u00a0'))
                // The example is the date from E_2.f() formatted with watcher.c.
                val dateExample = String.format(context.getString(2132018055), watcher.c.format(Date(E_2.f().timeInMillis)).replace(' ', '\u00a0'))

                // The title, the template and the example are joined with newlines into one error
                // string, and watcher.a() is called only after the error is set.
                textInputLayout.error = "$errorTitle\n$errorTemplate\n$dateExample"
                watcher.a()
            }
            8 -> dc_2.a(target as dc_2, argument as U_2)
            9 -> {
                val shutdownTimeoutMillis = (target as io.sentry.a1_2).d().shutdownTimeoutMillis
                (argument as io.sentry.S_2).b(shutdownTimeoutMillis)
            }
            10 -> {
                val integration = target as AnrIntegration
                val options = argument as SentryAndroidOptions

                // The lock from integration.d.a() is closed on both paths. On failure it is closed
                // inside the catch, and a failure while closing is added as suppressed to the
                // original. On success it is closed after the try. The check of c and the call to
                // c(options) both happen while the lock is held.
                val lock = integration.d.a()
                try {
                    if (!integration.c) {
                        integration.c(options)
                    }
                } catch (throwable: Throwable) {
                    try {
                        lock.close()
                    } catch (throwable2: Throwable) {
                        throwable.addSuppressed(throwable2)
                    }
                    throw throwable
                }
                lock.close()
            }
            11 -> {
                val cache = target as io.sentry.cache.g_2
                val breadcrumb = argument as io.sentry.d_2

                // An IOException from the file queue is logged at ERROR and dropped; other
                // exceptions propagate out of run.
                try {
                    cache.b.a().r(breadcrumb)
                } catch (e: IOException) {
                    cache.a.logger.d(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e)
                }
            }
            // FLAG_ACTIVITY_NEW_TASK is needed because target may be a Context that is not an
            // Activity, and starting an activity from such a context without the flag throws. The
            // message travels under the extra key_message.
            12 -> (target as Context).startActivity(Intent(target, VKConfirmationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("key_message", argument as String))
            else -> {
                val command = target as Runnable
                val executor = argument as SequentialExecutor

                // scheduleNext is in finally, so the executor moves on even when the command
                // throws; the command's exception still propagates after that.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
        }
    }
}
