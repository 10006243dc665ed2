/*
 * Wraps each incoming list of validated events in one EventBatch, together with device details and
 * client-session data, and sends it downstream. Device fields come from
 * source.binding.deviceInfoSource and the Build and Locale values. Session fields come from
 * sessionSource, whose provider keeps a client string that is filled on first use.
 */
package app.analytics2

import analytics.ClientSession
import analytics.DeviceInfo
import analytics.EventBatch
import android.os.Build
import app.banner.items.StickyBannerEventListener
import client.clientName
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class EventBatchCollector(
    private val downstream: FlowCollector<EventBatch>,
    private val source: StickyBannerEventListener
) : FlowCollector<List<ValidatedEvent>> {
    override suspend fun emit(value: List<ValidatedEvent>) {
        val deviceSource = source.binding.deviceInfoSource
        // The OS version is the numeric SDK level, such as "34". The locale uses Locale.toString
        // form, such as "en_US".
        val deviceInfo = DeviceInfo(
            deviceSource.config.value,
            "MOBILE",
            "Android",
            "Android",
            Build.VERSION.SDK_INT.toString(),
            Locale.getDefault().toString(),
            Build.MANUFACTURER,
            Build.MODEL,
            deviceSource.primaryLazy.value,
            deviceSource.secondaryLazy.value,
            deviceSource.tertiaryLazy.value,
            deviceSource.quaternaryLazy.value,
        )
        val sessionSource = source.binding.sessionSource
        // The device id is requested again on every emit. The other session values are read from
        // lazy or cached fields.
        val deviceId = sessionSource.deviceIdProvider.deviceId()
        val provider = sessionSource.provider
        // The client string is built once and then reused
        if (provider.cachedValue.isEmpty()) {
            provider.cachedValue = clientName() + " " + provider.appIdProvider.appId()
        }
        // The events list goes into the batch exactly as received, with no filtering or
        // reordering.
        val batch = EventBatch(
            deviceInfo = deviceInfo,
            clientSession = ClientSession(
                deviceId = deviceId,
                sessionId = sessionSource.deviceIdLazy.value,
                sessionInitialTimestamp = provider.cachedValue,
                logTime = sessionSource.cachedDeviceId
            ),
            events = value

        )
        // One batch is sent per call, so an empty list still produces a batch with no events.
        downstream.emit(batch)
    }
}
