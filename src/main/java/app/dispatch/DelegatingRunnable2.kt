/*
 * Runs one deferred call picked by `kind`. target and callable are cast to the pair that branch
 * expects, so a mismatched pair fails with ClassCastException when run executes, not when the
 * object is built. The work happens on whatever thread calls run.
 */
package app.dispatch

import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.impl.ac3
import com.yandex.mobile.ads.impl.e80
import com.yandex.mobile.ads.impl.ik_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import events.EventListener
import events.PublishedEvent
import tasks.TaskResultSink

// Runs one of several deferred calls, chosen by `kind`.
class DelegatingRunnable2(
  val kind: Int,
  val target: Any?,
  val callable: Any?,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> (target as ac3).b(callable as String)
      1 -> (target as ik_2).d(callable as e80)
      2 -> {
        val event = callable as PublishedEvent
        (target as EventListener).onEvent(event)
      }
      3 -> {
        @Suppress("UNCHECKED_CAST")
        val sink = callable as TaskResultSink<Any?>
        val messaging = target as FirebaseMessaging
        // The sink receives either the messaging result or the Exception it threw, so it is
        // settled in both cases. Throwables that are not Exceptions are not caught.
        try {
          sink.setResult(messaging.a())
        } catch (e: Exception) {
          sink.setException(e)
        }
      }
      4 -> {
        val value = callable as String
        com.my.tracker.obfuscated.a1_2.a(target as com.my.tracker.obfuscated.a1_2, value)
      }
      5 -> {
        @Suppress("UNCHECKED_CAST")
        com.my.tracker.obfuscated.n1_2.a(target as com.my.tracker.obfuscated.n1_2, callable as List<Nothing>)
      }
      else -> {
        val task = target as BackgroundTaskRunnable
        val options = callable as SentryOptions
        // Any Throwable from the task is logged at ERROR through the options logger and is not
        // rethrown.
        try {
          task.run()
        } catch (e: Throwable) {
          options.logger
            .d(SentryLevel.ERROR,
              "Failed to execute task " + "ReplayIntegration.finalize_previous_replay", e)
        }
      }
    }
  }
}
