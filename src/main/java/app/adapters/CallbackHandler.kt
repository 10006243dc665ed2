/*
 * Adapts one target object to many callback interfaces, so a single class can be handed to
 * Firebase, Play services tasks, Div pager widgets, Sentry and ad code as a listener. The object
 * stores only target and kind. Each callback casts target to the type it needs, so a wrong pairing
 * fails with ClassCastException when the callback runs, not when the object is built. Any kind not
 * matched in a shared method falls to that method's else branch. sendRequest stands apart from the
 * interfaces: it uploads an encoded batch over HTTP and turns the outcome into a SendResponse.
 */
package app.adapters

import android.util.Log
import callbacks.DispatchRunnable
import callbacks.ScopeTransactionSetter
import cct.CctBackend
import cctmodel.RequestWaitResponse
import colorspace.DoubleTransform
import colorspace.TransferCurve
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.encoders.EncodingException
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import com.yandex.mobile.ads.impl.ak0
import com.yandex.mobile.ads.impl.c93
import com.yandex.mobile.ads.impl.jm1
import com.yandex.mobile.ads.impl.o72
import com.yandex.mobile.ads.impl.xj0
import com.yandex.mobile.ads.impl.y52
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91
import crashlyticscore.CrashlyticsLogger
import crashlyticscore.RolloutsSubscriber
import crashlyticsreport.ReportWithSessionId
import inject.DeferredValue
import inject.ValueProvider
import interop.RemoteConfigInterop
import io.sentry.M_2
import io.sentry.Y0
import io.sentry.Y_2
import io.sentry.android.navigation.SentryNavigationListener
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jsonencoder.JsonEncoderConfig
import jsonencoder.JsonEncoderContext
import org.json.JSONException
import continuations.ResultHolder
import ru.melrivel.app2.components.services.exception.MelrivelException
import ru.melrivel.app2.components.services.google.base.GoogleMelrivelResolvableApiException
import ru.melrivel.app2.shared.auth.ui.base.code.BaseEnterCodeFragment
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginDelegate
import authcode.EnterCodeViewModel
import scheduling.UploadScheduler
import sync.SyncGuard
import transportlog.TransportLogging

// One object serves several callback roles; kind selects the branch where a method is shared.
class CallbackHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Continuation<Any?, Any?>, y91, y52,
        DeferredValue.Handler<Any?>, DoubleTransform, OnFailureListener, DivPagerView.OnItemsUpdatedCallback, Y0,
        ComponentFactory<Any?>, PinEntryEditText.a_2, SyncGuard.CriticalSection<Any?> {

    /**
     * Wraps a plain lambda with kind 12, which is the onFailure branch that casts target back to a
     * function and passes it the wrapped exception.
     */
    constructor(callback: (Any?) -> Unit) : this(callback, 12)

    /**
     * Target must be a BaseEnterCodeFragment. The entered characters are copied to a String before
     * they reach its view model.
     */
    override fun e(sequence: CharSequence) {
        ((target as BaseEnterCodeFragment).requireViewModel() as EnterCodeViewModel).onCodeEntered(sequence.toString())
    }

    override fun a() {
        c93.a(target as c93)
    }

    /**
     * Runs once the deferred provider resolves. The resolved RemoteConfigInterop gets target as
     * its rollouts subscriber, and the debug line is written only when the FirebaseCrashlytics tag
     * is loggable at debug level.
     */
    override fun handle(provider: ValueProvider<Any?>) {
        (provider.get() as RemoteConfigInterop).registerSubscriber(target as RolloutsSubscriber)
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun d() {
        PagerIndicatorView.a(target as PagerIndicatorView)
    }

    /**
     * Runs as a critical section. Every active context loaded from the event store is handed back
     * to the work scheduler with 1 as the second argument, and an empty store schedules nothing.
     * The section always yields null.
     */
    override fun execute(): Any? {
        val t = target as UploadScheduler
        for (w in t.eventStore.loadActiveContexts()) t.workScheduler.schedule(w, 1)
        return null
    }

    override fun i(m: M_2) {
        val listener = SentryNavigationListener.h
        val t = target as Y_2
        m.D(ScopeTransactionSetter(m, t))
    }

    /**
     * Kind 1 calls the target's own method, kind 2 uses a static helper with target as the first
     * argument, and every other kind uses the third helper. In each case the argument must be a
     * y72.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            1 -> (target as ak0).c(o as y72)
            2 -> ak0.b(target as o72, o as y72)
            else -> xj0.a(target as jm1, o as y72)
        }
    }

    /**
     * Kind 10 and kind 0 inspect the finished task and return a Boolean. Every other kind ignores
     * the task and returns whatever the target holder's provider supplies.
     */
    override fun then(p: Task<Any?>): Any? {
        when (kind) {
            10 -> {
                // When p.q() is true, p.m() is read as the enqueued report. Its file is deleted,
                // and a failed delete is only logged as a warning, so the result is still true.
                if (p.q()) {
                    val f = p.m() as ReportWithSessionId
                    val logger = CrashlyticsLogger.DEFAULT
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: ${f.sessionId()}")
                    val reportFile: File = f.reportFile()
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: ${reportFile.path}")
                    } else {
                        logger.warn("Crashlytics could not delete report file: ${reportFile.path}", null)
                    }
                    return true
                } else {
                    // Any other outcome logs the task's p.l() value with the message and returns
                    // false. The report file is left on disk.
                    X_2.g0("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", p.l())
                    return false
                }
            }
            0 -> {
                var z = true
                // Target must be a RemoteConfigController. The result is true whenever p.q()
                // holds, even when the activated value is null, and false otherwise.
                val t = target as RemoteConfigController
                if (p.q()) {
                    // Once activated, the fetched settings are cleared: the cached task and the
                    // stored file, each under its own lock, never under both at once.
                    val cache = t.fetchedCache
                    synchronized(cache) { cache.cachedTask = Tasks.forResult(null) }
                    val storage = cache.storage
                    synchronized(storage) { storage.context.deleteFile(storage.fileName) }
                    // A null value skips both the experiment update and the rollouts broadcast,
                    // and leaves only a warning.
                    val m = p.m() as com.google.firebase.remoteconfig.internal.b_2?
                    if (m != null) {
                        try {
                            val abTesting = t.abTesting
                            // With no AB testing component this step is skipped. Parse and AB
                            // failures are logged and do not stop the rollouts broadcast below.
                            if (abTesting != null) {
                                abTesting.replaceAllExperiments(RemoteConfigController.toExperimentMaps(m.d))
                            }
                        } catch (e: JSONException) {
                            X_2.x("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                        } catch (e: AbtException) {
                            X_2.g0("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                        }
                        val listener = t.rolloutsHandler
                        try {
                            // One state is built from the value and shared by all subscribers.
                            // Each subscriber gets its own DispatchRunnable on the handler's
                            // executor, so delivery order depends on that executor.
                            val state = listener.stateFactory.fromContainer(m)
                            for (subscriber in listener.subscribers) listener.executor.execute(DispatchRunnable(2, subscriber, state))
                        } catch (e: FirebaseRemoteConfigException) {
                            // A failure while building the state is logged, and no subscriber
                            // receives anything for this activation.
                            X_2.g0("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e)
                        }
                    } else {
                        X_2.w("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                } else {
                    z = false
                }

                return z
            }
            else -> {
                val t = target as ResultHolder
                return t.provider.provide()
            }
        }
    }

    /**
     * Target must be a TransferCurve. At or above the threshold the result is
     * (scale*value+offset)^gamma+powerOffset, and below it the result is
     * linearSlope*value+linearOffset. For example, with scale 1, offset 0, gamma 2, powerOffset 0
     * and threshold 0.5, an input of 0.8 gives 0.64, while 0.2 takes the linear branch. Math.pow
     * returns NaN when the base is negative and gamma is not a whole number.
     */
    override fun transform(value: Double): Double {
        val t = target as TransferCurve
        val votes = t.scale
        val results = if (value >= t.threshold) Math.pow(votes * value + t.offset, t.gamma) + t.powerOffset else t.linearSlope * value + t.linearOffset
        
        return results
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Unit
                // Resolvable API failures get their own wrapper type, and every other exception is
                // wrapped as MelrivelException.
                callback.invoke(
                    if (e is ResolvableApiException) GoogleMelrivelResolvableApiException(e) else MelrivelException(e, 1)
                )
            }
            else -> {
                // Any kind other than 12 expects a GoogleLoginDelegate and passes the raw
                // exception on unchanged.
                val t = target as GoogleLoginDelegate
                t.handleError(e)
            }
        }
    }

    // Posts the gzipped JSON batch; failures while writing the body map to 500 or 400.
    @Throws(IOException::class)
    fun sendRequest(request: Any?): CctBackend.SendResponse {
        val a2 = request as CctBackend.SendRequest
        val t = target as CctBackend
        // Target supplies the read timeout and the encoder, and the request supplies the URL,
        // optional API key and body.
        val url = a2.url
        val tag = TransportLogging.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        // Redirects are not followed automatically (instanceFollowRedirects is false), so a 301,
        // 302 or 307 reaches the status check below and is returned with its Location. The connect
        // timeout is fixed at 30000 ms.
        val conn = (a2.url.openConnection() as HttpURLConnection)
        conn.connectTimeout = 30000
        conn.readTimeout = t.readTimeout
        conn.doOutput = true
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val str = a2.apiKey
        // The API key header is sent only when the request carries a key.
        if (str != null) conn.setRequestProperty("X-Goog-Api-Key", str)
        try {
            // The body is written as JSON through a gzip stream, matching the Content-Encoding
            // header. Closing the use blocks finishes the gzip trailer before the response is
            // read.
            conn.getOutputStream().use {
                GZIPOutputStream(it).use {
                    val encoder = t.dataEncoder
                    val body = a2.body
                    val writer = BufferedWriter(OutputStreamWriter(it))
                    val config = encoder.builder as JsonEncoderConfig
                    val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
                    context.add(body)
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e2: ConnectException) {
            TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return CctBackend.SendResponse(500, null, 0L)
        } catch (e3: UnknownHostException) {
            TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e3)
            return CctBackend.SendResponse(500, null, 0L)
        } catch (e4: EncodingException) {
            TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return CctBackend.SendResponse(400, null, 0L)
        } catch (e5: IOException) {
            TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e5)
            return CctBackend.SendResponse(400, null, 0L)
        }
        val httpURLConnection: HttpURLConnection = conn
        // Reading responseCode waits for the server's reply to the uploaded body.
        val statusCode = httpURLConnection.responseCode
        val statusTag = TransportLogging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode))
        }
        TransportLogging.debug(conn.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        TransportLogging.debug(conn.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        if (statusCode != 302 && statusCode != 301 && statusCode != 307) {
            // Any non-redirect status other than 200 is returned with no redirect URL and a wait
            // of 0.
            if (statusCode != 200) {
                return CctBackend.SendResponse(statusCode, null, 0L)
            }
            // A 200 body is gunzipped only when the response declares gzip. Its
            // nextRequestWaitMillis becomes the wait in the response, and parse errors propagate
            // to the caller.
            conn.inputStream.use { input ->
                (if ("gzip" == conn.getHeaderField("Content-Encoding")) GZIPInputStream(input) else input).use { stream ->
                    return CctBackend.SendResponse(statusCode, null, RequestWaitResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis)
                }
            }
        }
        // Redirect statuses carry the Location header as a URL. If that header is missing,
        // URL(null) throws here.
        return CctBackend.SendResponse(statusCode, URL(conn.getHeaderField("Location")), 0L)
    }

    /**
     * Target must be the Qualified<Executor>, which is passed with the container to the
     * performance registrar's factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(p: ComponentContainer): Any? = FirebasePerfRegistrar.b(target as Qualified<Executor>, p)

}
