/*
 * Runs one of twelve deferred actions chosen by an integer opcode, casting the stored target and
 * argument to the types that opcode expects and calling into them. The constructor values are
 * fixed, so an instance performs the same action on every call to run. A mismatched opcode and
 * target fails with a ClassCastException only when run executes. Any opcode outside 0 to 10
 * reaches the last branch, which starts VKCaptchaActivity.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import com.vk.api.sdk.ui.VKCaptchaActivity
import com.yandex.mobile.ads.impl.gh2
import com.yandex.mobile.ads.impl.ik_2
import com.yandex.mobile.ads.impl.j22
import com.yandex.mobile.ads.impl.l22
import com.yandex.mobile.ads.impl.qm1
import com.yandex.mobile.ads.impl.vg3
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.impl.B_2
import eventbus.BusEvent
import eventbus.EventSubscriber
import events.RelayEvent
import fonts.FontLoader
import io.appmetrica.analytics.impl.Eg_2
import io.appmetrica.analytics.impl.Og_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import relay.EventRelay

class ActionDispatchRunnable(val opcode: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> (target as ik_2).b(argument as String)
            1 -> (target as l22).a(argument as j22)
            2 -> qm1.a(target as qm1, argument as gh2)
            3 -> vg3.a(target as vg3, argument as Map<String, String>?)
            4 -> B_2.a(target as B_2, argument as OnFetchCompleteListener?)
            // The subscriber is the key of a map entry, so entries from a subscription map can be
            // posted directly; the entry's value is ignored.
            5 -> ((target as Map.Entry<*, *>).key as EventSubscriber).deliver(argument as BusEvent)
            6 -> {
                val eventRelay = target as EventRelay
                // The pending event is itself the RelayEvent handed to the relay's listener, with
                // no conversion.
                val event: RelayEvent = argument as EventRelay.PendingEvent
                eventRelay.listener.handle(event)
            }
            7 -> (target as FontLoader.Callback).onTypefaceLoaded(argument as Typeface?)
            8 -> Eg_2.b(target as Og_2, argument as Throwable)
            9 -> (target as io.sentry.android.core.b_2).a.a(argument as Activity)
            10 -> {
                val task = target as DeferredTask
                val sentryOptions = argument as SentryOptions
                // A failure inside the task is logged at ERROR level through the options' logger
                // and not rethrown, so the thread running this keeps going.
                try {
                    task.run()
                } catch (th: Throwable) {
                    sentryOptions.logger.d(SentryLevel.ERROR, "Failed to execute task ${"WindowRecorder.capture"}", th)
                }
            }
            else -> {
                val context = target as Context
                val img = argument as String
                // The argument string travels as the key_url extra of an Intent aimed at
                // VKCaptchaActivity, started from the given context.
                val intent = Intent(context, VKCaptchaActivity::class.java).addFlags(268435456).putExtra("key_url", img)
                context.startActivity(intent)
            }
        }
    }
}
