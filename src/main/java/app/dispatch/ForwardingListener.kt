/*
 * Adapts one captured owner object to many unrelated callback interfaces. Each override casts
 * owner to the type its callback expects and forwards the call, so an instance works only through
 * the interface that matches what it was built with. kind matters only in invoke and
 * onMenuItemClick, where it picks between two owner types. Two methods do more than forward: then
 * turns a task's result bundle into a token string or an IOException, and commitContent wraps
 * input content into a payload for the edit text's receive-content handling.
 */
package app.dispatch

import android.app.usage.UsageStatsManager
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.colorspace.Rgb

import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.tasks.Task
import com.shawnlin.numberpicker.NumberPicker
import com.vk.push.common.Logger
import com.willy.ratingbar.BaseRatingBar
import com.yandex.mobile.ads.impl.ak0
import com.yandex.mobile.ads.impl.jc3
import com.yandex.mobile.ads.impl.jr0
import com.yandex.mobile.ads.impl.ni2
import com.yandex.mobile.ads.impl.o72
import com.yandex.mobile.ads.impl.xj0
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91
import com.yandex.mobile.ads.impl.yo_2

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.J2_2
import io.appmetrica.analytics.impl.k2_2

import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import okhttp3.logging.HttpLoggingInterceptor

import appinstance.AppInstance
import components.ComponentContainer
import components.ComponentFactory
import components.QualifiedType
import education.EducationViewModel
import events.EventLogger
import functions.DoubleTransform
import heartbeat.HeartBeatConsumer
import inputcontent.InputContentInfo
import mapmodel.MapMarker
import maps.GoogleMapHandle
import proxy.DeferredSourceProxy
import receivecontent.ContentPayload
import receivecontent.ViewContentReceiver
import results.ResultCallback
import tasks.TaskContinuation
import useragent.UserAgentPublisher
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.search.ui.exclusion.ExclusionFragment
import ru.melrivel.app2.shared.resume.ui.education.BaseEducationFragment
import ru.melrivel.app2.shared.takefile.RxTakeFile

/**
 * Listener that forwards each callback to the captured [owner]; [kind] selects the target
 * where one callback serves several owners.
 */
class ForwardingListener(
    @JvmField
    val owner: Any,
    @JvmField
    val kind: Int
) : y91,
    yo_2,
    ni2,
    BaseRatingBar.a_2,
    EventLogger,
    DoubleTransform,
    GoogleMapHandle.MarkerListener,
    Toolbar.OnMenuItemClickListener,
    ComponentFactory,
    TaskContinuation,
    FunctionWithThrowable,
    io.sentry.Y0,
    ResultCallback,
    HttpLoggingInterceptor.Logger,
    NumberPicker.OnValueChangeListener {

    override fun onValueChange(
        picker: NumberPicker,
        oldVal: Int,
        newVal: Int,
    ) {
        // Only the new value is forwarded; the picker and the old value are ignored.
        DatePickerView.onPickerValueChanged(owner as DatePickerView, newVal)
    }

    override fun a(
        interval: Long,
    ): Long =
        (owner as jr0)
            .a(interval)

    override fun apply(
        input: Any,
    ): Any? {
        val source = owner as k2_2
        // The incoming value must be a UsageStatsManager, or the cast throws.
        return J2_2.c(source, input as UsageStatsManager)
    }

    override fun logEvent(
        bundle: Bundle,
    ) {
        val proxy = owner as DeferredSourceProxy

        // The logger is read from the proxy on every call rather than captured once.
        proxy.eventLogger.logEvent(bundle)
    }

    override fun onMarkerEvent(
        marker: MapMarker,
    ) {
        // Nothing to handle for this event.
    }

    @Throws(IOException::class)
    override fun then(
        task: Task<*>,
    ): Any? {
        // A null result, once cast to Bundle, is reported the same way as the fallback at the end:
        // SERVICE_NOT_AVAILABLE.
        val response = task.n() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        (response.getString("registration_id") ?: response.getString("unregistered"))?.let { return it }
        val error = response.getString("error")
        // An error of "RST" becomes INSTANCE_ID_RESET. Any other error string is thrown as the
        // exception message unchanged.
        if ("RST" == error) {
            throw IOException(
                "INSTANCE_ID_RESET"
            )
        }
        error?.let { message -> throw IOException(message) }
        // Reached only when the bundle has none of the three keys. The whole bundle is logged
        // before failing with the same message as a missing result.
        X_2.g0(
            "FirebaseMessaging",
            "Unexpected response: $response",
            Throwable(),
        )
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun invoke(
        o1: Any,
    ) {
        // Kind 0 sends the value to ak0.d with an o72 owner. Every other kind sends it to xj0.a
        // with a jc3 owner.
        when (kind) {
            0 -> ak0.d(owner as o72, o1 as y72)
            else -> xj0.a(owner as jc3, o1 as y72)
        }
    }

    override fun transform(
        x: Double,
    ): Double {
        val r = owner as Rgb
        // The input is clamped to [e, f] before n is applied; with e = 0 and f = 1, an input of
        // 1.5 is transformed as 1.0.
        return r.n
            .transform(
                x.coerceIn(r.e, r.f)
            )
    }

    override fun create(
        container: ComponentContainer,
    ): Any {
        // The executor is looked up under the qualified type held in owner. The other four
        // arguments come from unqualified lookups in the container.
        return com.google.firebase.heartbeatinfo.a_2(
            container.get(Context::class.java),
            container.get(AppInstance::class.java).getPersistenceKey(),
            container.setOf(QualifiedType.unqualified(HeartBeatConsumer::class.java)),
            container.getProvider(UserAgentPublisher::class.java),
            container.getQualified(owner as QualifiedType) as Executor,
        )
    }

    override fun onActivityResult(
        o1: Any,
    ) {
        RxTakeFile.onContentResult(
            owner as RxTakeFile,
            o1 as Uri,
        )
    }

    override fun i(
        scope: io.sentry.M_2,
    ) {
        val replayIdRef = owner as AtomicReference<Any?>
        // Overwrites any earlier value, so the reference holds the value from the most recent
        // scope callback.
        replayIdRef.set(scope.x())
    }

    /**
     * Returns true only when the view's content receiver consumes the whole payload. Any
     * remainder, or a failed permission request, gives false.
     */
    fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var committed = false
        var extras: Bundle? = opts

        // On API 25 and above, with bit 0x01 set in flags, permission is requested first. If that
        // fails, the method logs and returns false without delivering anything.
        if (sdkInt >= 25 && flags and 0x01 != 0) {
            try {
                inputContentInfo.impl.requestPermission()
            } catch (e: Exception) {
                X_2.g0(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e,
                )
                return committed
            }
            val parcelable = inputContentInfo.impl.unwrap() as Parcelable
            // Copies the caller's bundle, or creates one when opts is null, so that opts itself is
            // never modified.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                parcelable,
            )
        }

        val impl = inputContentInfo.impl
        val clip = ClipData(
            impl.getDescription(),
            ClipData.Item(impl.getContentUri())
        )
        val builder: ContentPayload.Builder
        // API 31 and above builds the payload through the platform builder. Older versions fill
        // the compat builder's fields directly; both paths set the same clip and source.
        if (sdkInt >= 31) {
            builder = ContentPayload.PlatformBuilder(clip, 2)
        } else {
            val compatBuilder = ContentPayload.CompatBuilder()
            builder = compatBuilder
            compatBuilder.clip = clip
            compatBuilder.source = 2
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()

        // A null remainder means the view consumed the whole payload.
        if (ViewContentReceiver.performReceiveContent(owner as AppCompatEditText, payload) == null) {
            committed = true
        }
        return committed
    }

    override fun onMenuItemClick(
        item: MenuItem,
    ): Boolean {
        var handled = true
        // Kind 9 reports false for unmatched items, so the toolbar can treat them as unhandled.
        // Every other kind reports true for every item.
        when (kind) {
            9 -> {
                val fragment = owner as ExclusionFragment
                if (item.itemId == 2131362432) {
                    fragment.getViewModel().onMenuActionClick()
                } else {
                    handled = false
                }
                return handled
            }

            else -> {
                val fragment = owner as BaseEducationFragment
                if (item.itemId == 2131362273) {
                    (fragment.getViewModel() as EducationViewModel).onMenuActionClick()
                }
                return true
            }
        }
    }

    override fun log(
        message: String,
    ) {
        // The Lazy is resolved on the first log call. Each message is written at info level.
        val lazyLogger = owner as Lazy<*>
        (lazyLogger.value as Logger).info(message)
    }
}
