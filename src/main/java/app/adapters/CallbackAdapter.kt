/*
 * Routes many unrelated callback interfaces through one object. Each override casts the stored
 * target to the type it expects and forwards the incoming value to it. The kind field picks the
 * body only in handle and onActivityResult; every other override has a single body and ignores
 * kind. A target that does not match the interface being called fails with a ClassCastException at
 * that call, not at construction. The Crashlytics branch of handle does the most work: it
 * registers an analytics listener, falling back to a second origin, then publishes the resulting
 * receiver and logger to the proxy under its lock.
 */
package app.adapters

import analytics.AnalyticsConnector

import android.content.Intent
import android.net.Uri
import android.util.Log

import blocking.BlockingEventLogger

import breadcrumbhandlers.BreadcrumbHandler

import breadcrumbs.BreadcrumbReceiver

import clickevents.ItemClickEvent

import clustering.ClusterController

import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.E_2
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.shawnlin.numberpicker.NumberPicker
import com.vk.push.core.feature.FeatureManagerImpl
import com.vk.push.core.remote.config.omicron.deviceid.DeviceIdProvider
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.mobile.ads.impl.bw1
import com.yandex.mobile.ads.impl.cv1
import com.yandex.mobile.ads.impl.es1
import com.yandex.mobile.ads.impl.ti2
import com.yandex.mobile.ads.impl.wp1
import com.yandex.mobile.ads.impl.xp1

import components.Container
import components.InstanceFactory
import components.QualifiedType

import crashanalytics.AnalyticsProxy

import crashcore.CrashLogger
import crashcore.NativeComponent
import crashcore.NativeComponentProxy

import deferred.DeferredValue
import deferred.ValueProvider

import eventlogging.ConnectorEventLogger

import functions.TriFunction

import io.sentry.M_2
import io.sentry.P1_2
import io.sentry.Y0

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.Triple

import mapitems.MapItem

import maps.MapController

import markers.MapMarker

import originlisteners.OriginEventListener

import app.activityresult.ResultCallback

import ru.melrivel.app2.captcha.CaptchaResult
import ru.melrivel.app2.captcha.WebViewCaptchaVerifyImpl
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.resume.imported.ui.ImportResumeBottomSheetDialogFragment

import sessions.SessionEvent
import sessions.SessionEvents

import tasks.CompletionListener
import tasks.TaskContinuation
import tasks.TaskSource

/** Shared callback holder; [kind] selects the body of multi-purpose callbacks. */
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : InstanceFactory,
    bw1,
    ti2,
    PayloadTransformerAlias,
    ResultCallback,
    DeferredValue.Handler,
    TaskContinuation,
    MapController.MarkerClickListener,
    BottomNavigationView.b_2,
    CompletionListener,
    Y0,
    HeightCalculatorFactory.MeasureTabHeightFn,
    DeviceIdProvider,
    TriFunction,
    NumberPicker.d_2 {
    /**
     * Forwards the value as a nullable String; a non-String value fails the cast.
     */
    override fun a(value: Any?) {
        xp1.a(target as wp1, value as String?)
    }

    /**
     * Encodes the session event to text with the shared encoder, logs it at debug level and
     * returns its UTF-8 bytes as the payload.
     */
    override fun apply(value: Any?): Any? {
        val event = value as SessionEvent
        val encoded: String = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: ".plus(encoded))
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Only the new value reaches the date picker; the picker instance and the old value are
     * dropped.
     */
    override fun b(picker: NumberPicker, oldValue: Int, newValue: Int) {
        DatePickerView.onValuePicked(target as DatePickerView, newValue)
    }

    /**
     * Runs once the deferred dependency is available. Kind 5 wires an analytics connector into an
     * AnalyticsProxy; any other kind stores a native component in a NativeComponentProxy.
     */
    override fun handle(provider: ValueProvider) {
        when (kind) {
            5 -> {
                val proxy = target as AnalyticsProxy
                val logger = CrashLogger.DEFAULT
                logger.debug("AnalyticsConnector now available.")
                val connector = provider.get() as AnalyticsConnector
                val eventLogger = ConnectorEventLogger(connector)
                val listener = OriginEventListener()
                // Tries the "clx" origin first. A null handle means registration was refused,
                // which leads to one retry under "crash".
                var handle = connector.registerListener(listener, "clx")
                if (handle == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d(
                            "FirebaseCrashlytics",
                            "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                            null,
                        )
                    }
                    // Retries with the second origin; if this succeeds, the warning about updating
                    // the SDK is logged as well.
                    handle = connector.registerListener(listener, "crash")
                    if (handle != null) {
                        X_2.g0(
                            "FirebaseCrashlytics",
                            "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                            null,
                        )
                    }
                }
                // If the handle is still null after both attempts, the proxy keeps its previous
                // receiver and logger.
                if (handle != null) {
                    logger.debug("Registered Firebase Analytics listener.")
                    val receiver = BreadcrumbReceiver()
                    // Events go through a blocking wrapper around the connector logger, with
                    // milliseconds as its time unit.
                    val blockingLogger = BlockingEventLogger(eventLogger, TimeUnit.MILLISECONDS)
                    // Holding the proxy lock keeps the pending-handler drain and the four
                    // assignments together as one step for any other code that also locks proxy.
                    synchronized(proxy) {
                        // Each handler queued before the connector arrived is registered on the
                        // new receiver; the pending list itself is not cleared here.
                        for (handler in proxy.pendingHandlers as ArrayList<*>) {
                            receiver.register(handler as BreadcrumbHandler)
                        }
                        // The listener gets the same receiver and logger that the proxy publishes,
                        // so both sides share one instance of each.
                        listener.receiver = receiver
                        listener.logger = blockingLogger
                        proxy.breadcrumbSource = receiver
                        proxy.eventLogger = blockingLogger
                    }
                } else {
                    logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
                }
            }
            else -> {
                val proxy = target as NativeComponentProxy
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                val component = provider.get() as NativeComponent
                proxy.componentRef.set(component)
            }
        }
    }

    /**
     * Returns true only when a click handler exists and its callback returns true for the item
     * mapped to this marker; otherwise it returns false.
     */
    override fun onMarkerClick(marker: MapMarker): Boolean {
        val controller = target as ClusterController
        val clickHandler = controller.clickHandler
        if (clickHandler != null) {
            // item!! throws if the marker has no entry in itemsByMarker, so each marker that can
            // be clicked must be registered there.
            val item = controller.markerCollection.itemsByMarker.get(marker) as MapItem?
            val callback = clickHandler.callback as (Any?) -> Any?
            if (callback.invoke(ItemClickEvent(item!!)) as Boolean) {
                return true
            }
        }
        return false
    }

    /**
     * When q() is true, the source receives m() as its result. Otherwise l(), if non-null, is set
     * as the error. If q() is false and l() is null, the source is left untouched. Always returns
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<*>): Any? {
        val successful = task.q()
        val source = target as TaskSource<Any?>
        if (successful) {
            source.setResult(task.m())
        } else if (task.l() != null) {
            source.setError(task.l())
        }
        return null
    }

    /**
     * Delegates component creation to RemoteConfigRegistrar.a, passing the target as the qualified
     * type.
     */
    override fun create(container: Container): Any? {
        return RemoteConfigRegistrar.a(target as QualifiedType, container)
    }

    override fun getDeviceId(): String {
        return (target as FeatureManagerImpl).e.getDeviceIdBlocking()
    }

    override fun i(scope: M_2) {
        scope.q(target as P1_2)
    }

    /**
     * Kind 4 publishes a captcha result to the verifier. Any other kind treats the result as the
     * file Uri chosen for resume import and passes it to the fragment's view model.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> {
                val captchaResult = result as CaptchaResult
                val impl = target as WebViewCaptchaVerifyImpl
                impl.captchaResults.publish(captchaResult)
            }
            else -> {
                val uri = result as Uri
                val fragment = target as ImportResumeBottomSheetDialogFragment
                fragment.viewModel.onFileChosen(uri)
            }
        }
    }

    /**
     * The task is ignored; completion only triggers E_2.b on the stored Intent, whatever the
     * outcome.
     */
    override fun onComplete(task: Task<*>) {
        E_2.b(target as Intent)
    }

    /**
     * Returns es1.c's verdict for cv, with the target as its first argument.
     */
    override fun a(cv: cv1): Boolean {
        return es1.c(target as es1, cv)
    }

    /**
     * Invokes the stored three-argument function and requires its result to be a Triple; any other
     * return type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any?, second: Any?, third: Any?): Any? {
        val function = target as (Any?, Any?, Any?) -> Any?
        return function.invoke(first, second, third) as Triple<*, *, *>
    }
}

private typealias PayloadTransformerAlias = transport.PayloadTransformer
