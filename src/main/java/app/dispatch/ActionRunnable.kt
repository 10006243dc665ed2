/*
 * Packages one deferred call as a Runnable. The constructor captures a target, two optional
 * arguments and an integer kind, and run() casts them to the types that kind expects. Kinds 0 to 3
 * each forward to target methods. Every other kind asks PixelCopy to copy a window into the l_2
 * recorder's bitmap j, and TaskRunnable kind 10 posts exactly this runnable onto the recorder's
 * handler.
 */
package app.dispatch

import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.fragment.app.e_2
import com.my.tracker.campaign.CampaignService
import com.yandex.mobile.ads.impl.o01
import com.yandex.mobile.ads.impl.rg1
import com.yandex.mobile.ads.impl.wg1
import io.sentry.SentryLevel
import io.sentry.W_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.replay.j_2
import io.sentry.android.replay.l_2

/**
 * Runnable that runs one of several actions on [target] with up to two
 * arguments, selected by [kind].
 */
class ActionRunnable(val target: Any, val first: Any?, val second: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as rg1).a(first as o01, second as wg1)
            1 -> CampaignService.a(target as CampaignService, first as String?, second as CampaignCallback)
            2 -> {
                val controller = target as e_2
                val animationInfo = second as e_2.a_2

                controller.a.endViewTransition(first as View)
                animationInfo.a()
            }
            3 -> {
                val integration = target as ActivityLifecycleIntegration

                integration.r(first as W_2, second as W_2)
            }
            else -> {
                val window = first as Window
                val view = second as View
                val recorder = target as l_2

                try {
                    // m is cleared before the copy is requested. If the request throws, the
                    // failure is logged as a warning and o is set false. That makes TaskRunnable
                    // kind 10's check (m or not o) choose capture again on its next run.
                    recorder.m.set(false)
                    PixelCopy.request(
                        window,
                        recorder.j,
                        j_2(recorder, view),
                        recorder.d.a as Handler
                    )
                } catch (t: Throwable) {
                    recorder.c.logger.d(SentryLevel.WARNING, "Failed to capture replay recording", t)
                    recorder.o.set(false)
                }
            }
        }
    }
}
