/*
 * Runs one of eleven two-value actions chosen by opcode: deferred calls on library objects,
 * filling a lazily resolved value set, scope-cache writes, a captcha image download and job
 * completion. The download branch fetches and decodes on whatever thread runs this. It then posts
 * the bitmap through VKScheduler as an IndexedRunnable, so the activity is updated in a separate
 * step. Any opcode outside 0 to 9 reaches the final branch, which marks a JobInfoSchedulerService
 * job finished.
 */
package app.dispatch

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.i_2
import com.my.tracker.obfuscated.e0_2
import com.vk.api.sdk.VKScheduler
import com.vk.api.sdk.ui.VKCaptchaActivity
import com.yandex.mobile.ads.impl.e80
import com.yandex.mobile.ads.impl.h4_2
import com.yandex.mobile.ads.impl.ik_2
import com.yandex.mobile.ads.impl.rl_2
import components.LazyValueSet
import http.HttpBody
import http.HttpRequest
import httpclient.HttpClient
import inject.ValueProvider
import io.appmetrica.analytics.impl.Dg_2
import io.appmetrica.analytics.impl.Eg_2
import io.appmetrica.analytics.impl.Og_2
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.cache.g_2
import java.io.File

class DispatchTaskRunnable(val opcode: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> (target as ik_2).c(argument as e80)
            1 -> rl_2.a(target as rl_2, argument as h4_2)
            2 -> {
                val valueSet = target as LazyValueSet
                val provider = argument as ValueProvider<*>
                // Locking on the set itself makes the null check and the add one step for any
                // other code that locks the same object.
                synchronized(valueSet) {
                    // Until values exists, the provider itself is queued in providers. Once values
                    // exists, the provider is resolved at once with get, and only its result is
                    // stored.
                    if (valueSet.values == null) {
                        valueSet.providers.add(provider)
                    } else {
                        valueSet.values.add(provider.get())
                    }
                }
            }
            3 -> e0_2.f(target as e0_2, argument as String)
            4 -> e0_2.F(target as e0_2, argument as e0_2.c_2)
            5 -> Dg_2.a(target as Eg_2, argument as Og_2)
            6 -> {
                val captureStrategy = argument as BufferCaptureStrategy
                io.sentry.util.b_2.a(target as File)
                captureStrategy.d(-1)
            }
            7 -> {
                val scopeCache = target as g_2
                val str = argument as String?
                if (str == null) {
                    scopeCache.a("transaction.json")
                } else {
                    io.sentry.cache.b_2.d(scopeCache.a, str, ".scope-cache", "transaction.json")
                }
            }
            8 -> {
                val activity = argument as VKCaptchaActivity
                val url = target as String
                var response: HttpBody? = null
                var body: ByteArray? = null
                // The request is built and executed synchronously on a new HttpClient, so this
                // branch blocks its thread for the whole download.
                try {
                    val requestBuilder = HttpRequest.Builder()
                    requestBuilder.url(url)
                    val build = requestBuilder.build()
                    response = HttpClient.Builder().build().newCall(build).execute().body
                    if (response != null) {
                        body = response.bytes()
                    }
                } catch (e: Exception) {
                    // A failed download leaves the captcha image unset.
                } finally {
                    // The body is closed in finally, whether reading succeeded or threw.
                    response?.close()
                }

                // Nothing is posted when the download failed. Bytes that BitmapFactory cannot
                // decode still post, with a null bitmap.
                if (body != null) {
                    val bitmap: Bitmap? = BitmapFactory.decodeByteArray(body, 0, body.size)
                    VKScheduler.a(IndexedRunnable(6, activity, bitmap))
                }
            }
            9 -> {
                val appStartTrace = target as AppStartTrace
                val metric = (argument as i_2.a_2).p()
                // The builder is built here and handed to c with FOREGROUND_BACKGROUND, the same
                // way ConfiguredTaskRunnable hands over the full app-start metric.
                appStartTrace.c.c(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            else -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
        }
    }
}
