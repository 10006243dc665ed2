package app.dispatch

import android.net.Uri
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.colorspace.Rgb

import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.vk.push.core.remote.config.omicron.Data
import com.vk.push.core.remote.config.omicron.DataId
import com.vk.push.core.remote.config.omicron.retriever.DataQuery
import com.vk.push.core.remote.config.omicron.retriever.DataRetriever
import com.vk.push.core.remote.config.omicron.retriever.RetrievalStatus
import com.vk.push.core.remote.config.omicron.scheduler.ScheduledExecutor
import com.vk.push.core.remote.config.omicron.storage.DataStorage
import com.yandex.mobile.ads.impl.ak0
import com.yandex.mobile.ads.impl.dp2
import com.yandex.mobile.ads.impl.hg1
import com.yandex.mobile.ads.impl.i80
import com.yandex.mobile.ads.impl.jx_2
import com.yandex.mobile.ads.impl.sl_2
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91

import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.SessionCaptureStrategy

import java.util.Date
import java.util.concurrent.CountDownLatch

import app.clustering.ClusterManager
import clusteritems.MarkerItem
import failures.FailureHandler
import functions.DoubleTransform
import handlers.DisabledHandlerSource
import handlers.HandlerSource
import handlers.SourceHandler
import mapmodel.MapMarker
import maps.GoogleMapHandle
import proxy.DeferredSourceProxy
import app.dispatch.ResultCallback
import tasks.FailureListener
import tasks.TaskContinuation
import ru.melrivel.app2.components.ui.view.SearchInputView
import ru.melrivel.app2.features.search.ui.suggest.search.SearchSuggestFragment
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment
import ru.melrivel.app2.shared.takefile.RxTakeFile

/**
 * Listener that forwards each callback to the captured [owner]; [kind] selects the target
 * where one callback serves several owners.
 */
class MultiListenerAdapter(
    @JvmField
    val owner: Any,
    @JvmField
    val kind: Int
) : y91,
    jx_2,
    i80,
    HandlerSource,
    DoubleTransform,
    TaskContinuation,
    FailureListener,
    GoogleMapHandle.MarkerClickListener,
    Toolbar.OnMenuItemClickListener,
    io.sentry.T1_2,
    io.sentry.Y0,
    SearchInputView.AcceptClickListener,
    ResultCallback,
    ScheduledExecutor.ScheduledTask,
    ChipGroup.c_2 {

    override fun onChipClick(
        filter: String,
    ) {
        val receiver = owner as SearchSuggestFragment
        receiver.viewModel.onQueryChanged(filter)
    }

    override fun registerHandler(
        handler: SourceHandler,
    ) {
        val proxy = owner as DeferredSourceProxy
        synchronized(proxy) {
            // Handlers registered while the source is disabled are kept for later replay.
            if (proxy.source is DisabledHandlerSource) {
                proxy.pendingHandlers.add(handler)
            }
            proxy.source.registerHandler(handler)
        }
    }

    override fun c(
        span: io.sentry.R1_2,
    ) {
        val tracer = owner as io.sentry.P1_2

        val spanListener = tracer.q
        if (spanListener != null) {
            spanListener.a(span)
        }

        val taskExecutor = tracer.f
        val lifecycle = tracer.r
        if (lifecycle.g == null) {
            if (taskExecutor.a) {
                tracer.x(taskExecutor.b, null)
            }
            return
        }

        // Wait while any child span is still unfinished.
        if (lifecycle.f && tracer.c.any { child -> !child.g && child.b == null }) {
            return
        }

        tracer.u()
    }

    fun release() {
        dp2.a(owner as sl_2)
    }

    override fun onMarkerClick(
        marker: MapMarker,
    ): Boolean {
        val clusterManager = owner as ClusterManager
        return clusterManager.onItemClick(
            MarkerItem(marker),
        )
    }

    override fun execute(): ScheduledExecutor.TaskResult {
        val task = owner as com.vk.push.core.remote.config.omicron.a_2.e_2
        val outer = task.`this$0$`
        val storage: DataStorage = outer.a

        val dataId: DataId = task.d

        val cachedData: Data? = storage.getData(dataId)
        val query: DataQuery = if (cachedData == null) task.a() else task.b(cachedData)

        val retriever: DataRetriever = outer.b
        val retrievalStatus = retriever.retrieve(dataId, query)

        return when (retrievalStatus) {
            RetrievalStatus.SUCCESS -> {
                storage.putData(dataId, retriever.getData())

                val fetchedData = retriever.getData()
                task.a.set(fetchedData)

                task.c.f.onCacheUpdated(dataId)

                val lastModifiedAt: Date = outer.d.getCurrentDate()

                outer.c.setUpdateDate(dataId, lastModifiedAt)
                ScheduledExecutor.TaskResult.SUCCESS
            }

            RetrievalStatus.NOT_MODIFIED -> {
                val lastModifiedAt: Date = outer.d.getCurrentDate()

                outer.c.setUpdateDate(dataId, lastModifiedAt)
                ScheduledExecutor.TaskResult.SUCCESS
            }

            else -> ScheduledExecutor.TaskResult.FAIL
        }
    }

    override fun onFailure(
        e: Exception
    ) {
        (owner as FailureHandler).handle(e)
    }

    override fun then(task: Task<*>): Any? {
        (owner as CountDownLatch).countDown()
        return null
    }

    override fun i(
        scope: io.sentry.M_2,
    ) {
        when (kind) {
            10 -> {
                scope.z(owner as String)
                return
            }

            11 -> {
                val tracker = owner as io.sentry.android.core.A_2
                if (tracker.b.get() == 0L) {
                    val started = scope.v()?.b
                    if (started != null) {
                        tracker.b.set(
                            (started.clone() as? Date)
                                ?.time ?: return
                        )
                    }
                }
                return
            }

            12 -> {
                val listener = owner as SentryGestureListener
                scope.D(
                    PairedCallback(
                        7,
                        listener,
                        scope
                    )
                )
                return
            }

            else -> {
                val capture = owner as SessionCaptureStrategy
                scope.h(capture.c())
                capture.m.setValue(
                    capture,
                    io.sentry.android.replay.capture.a_2.r[2],
                    scope.p()?.substringAfterLast('.'),
                )
                return
            }
        }
    }

    override fun onActivityResult(
        o1: Any
    ) {
        RxTakeFile.onDocumentResult(
            owner as RxTakeFile,
            o1 as Uri
        )
    }

    override fun transform(
        x: Double,
    ): Double {
        val r = owner as Rgb
        return r.k
            .transform(x)
            .coerceIn(r.e, r.f)
    }

    override fun invoke(
        o1: Any,
    ) {
        ak0.a(
            owner as hg1,
            o1 as y72,
        )
    }

    override fun onMenuItemClick(
        item: MenuItem,
    ): Boolean {
        val fragment = owner as BaseResumeFileFragment
        if (item.itemId == 2131362273) {
            fragment.onMenuActionClick()
        }
        return true
    }
}
