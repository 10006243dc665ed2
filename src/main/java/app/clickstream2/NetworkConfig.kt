/*
 * Holds the current ClientProfile and the FlowTypeContainer built from it, and acts as a
 * ClientIdSource. Construction launches PathFlowCollectorAdapter and TokenFlowCollectorAdapter in
 * the analytics scope. createState decodes the profile's key and secret, then builds and starts an
 * EventBuffer. It wires the buffer, an uploader and the stores into an EventPipeline and
 * relaunches that pipeline on the IO dispatcher. Last, it wraps the pipeline and a SinkHolder of
 * device collectors in a GservicesReader.
 */
package app.clickstream2

import android.content.Context
import app.bridge2.SinkHolder
import app.bridge2.ValuePair
import app.buffer.EventBuffer
import app.cache.DeviceIdCache
import app.clientid.ClientIdSource
import app.codec.AbstractScreenHelper
import app.device.DeviceInfoCollector
import app.deviceid.DeviceIdProvider
import app.di.holders.ResumeRepositoryC
import app.zaltafen.state.AppEnvironment
import app.flows.PathFlowCollectorAdapter
import app.flows.TokenFlowCollectorAdapter
import idgen.IdGenerator
import app.io.CloseableUtilsKt
import app.locator.ServiceLocator
import app.network3.NetworkInfoProvider
import app.pipeline.EventPipeline
import app.profile.ClientProfile
import app.profile.ProfileDefaults
import app.providers.PushService
import app.sdk.FlowTypeContainer
import app.startup.PipelineLauncher
import app.state2.AnalyticsDependency
import app.state2.ScopeHolder
import app.device.DeviceIdHolder
import app.storage.EventStore
import app.task.GservicesReader
import app.timer.EventTimer
import app.upload.EventUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NetworkConfig(
    val context: Context,
    val clientFactory: AppEnvironment,
    val providerFactory: PushService,
    analytics: AnalyticsDependency
) : ClientIdSource {

    /**
     * Keeps the job of the pipeline launched by the latest createState call, so the next call can
     * cancel it before launching its replacement.
     */
    private var pipelineJob: Job? = null

    var settings: ClientProfile = ProfileDefaults.DEFAULT
    /**
     * Built from the default profile at construction, so state exists before any profile is
     * emitted. pipelineJob is declared above this line, so it is already null when this first call
     * reads it.
     */
    var state: FlowTypeContainer = createState(settings)

    var clickstreamId: String = ""

    init {
        val scope = (analytics as ScopeHolder).scope
        (scope.value as CoroutineScope).launch(block = PathFlowCollectorAdapter(this, null))
        (scope.value as CoroutineScope).launch(block = TokenFlowCollectorAdapter(this, null))
    }

    // public для коллекторов
    fun createState(profile: ClientProfile): FlowTypeContainer {
        val key = AbstractScreenHelper.decodeHexThenBase64(profile.encodedKey)
        val secret = AbstractScreenHelper.decodeHexThenBase64(profile.encodedSecret)
        val credentials = ValuePair(secret, key)
        val appContext = context.applicationContext
        val timer = ServiceLocator.timer.value as EventTimer
        // Each call builds a fresh buffer with its own list and lock. Events queued in a previous
        // buffer are not moved into it.
        val buffer = EventBuffer()
        buffer.timer = timer
        buffer.events = ArrayList()
        buffer.lock = Any()
        buffer.start()
        val uploader = EventUploader(credentials, providerFactory.settings)
        val eventStore = EventStore(appContext, credentials)
        // the device id provider is shared and created on first use
        if (ServiceLocator.deviceIdProvider == null) {
            ServiceLocator.deviceIdProvider = DeviceIdProvider(appContext, IdGenerator())
        }
        val provider = ServiceLocator.deviceIdProvider as DeviceIdProvider
        if (ServiceLocator.deviceIdProvider == null) {
            ServiceLocator.deviceIdProvider = DeviceIdProvider(appContext, IdGenerator())
        }
        val cacheProvider = ServiceLocator.deviceIdProvider as DeviceIdProvider
        val cache = DeviceIdCache()
        cache.provider = cacheProvider
        cache.value = ""
        val deviceIdHolder = DeviceIdHolder(appContext, provider, cache)
        // The new holder is stored in ServiceLocator and also placed in the returned container,
        // which replaces any holder from an earlier call.
        ServiceLocator.deviceIdHolder = deviceIdHolder
        val stores = ValuePair(eventStore, deviceIdHolder)
        val pipeline = EventPipeline()
        pipeline.adView = buffer
        pipeline.uploader = uploader
        pipeline.stores = stores
        // Cancelling first stops the pipeline from the previous call before this one is launched
        // on the IO dispatcher.
        pipelineJob?.cancel()
        pipelineJob = CoroutineScope(Dispatchers.IO).launch(block = PipelineLauncher(pipeline, null))
        val holder = SinkHolder(
            DeviceInfoCollector(
                appContext,
                ResumeRepositoryC(appContext),
                CloseableUtilsKt(),
                NetworkInfoProvider(appContext, credentials)
            ), 4
        )
        val configUps = GservicesReader(pipeline, holder)
        // The second slot holds the DeviceIdHolder that TokenFlowCollector later reads as
        // state.secondary to set cachedDeviceId.
        return FlowTypeContainer(configUps, ServiceLocator.deviceIdHolder)
    }

}
