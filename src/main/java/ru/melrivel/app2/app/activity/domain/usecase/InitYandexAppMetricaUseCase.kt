/*
 * Activates the AppMetrica SDK at most once, using a flag kept on the shared tracker config, then
 * requests startup parameters so the device id can be stored as an analytics user property. The
 * API key is read from the overrides map, with the default client id as the fallback.
 */
package ru.melrivel.app2.app.activity.domain.usecase

import analytics2.DeviceIdCallback
import analytics2.YandexMetricaTracker
import analytics3.AnalyticsTracker
import appconfig.GetWebClientIdUseCase
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.PreloadInfo

class InitYandexAppMetricaUseCase(
    private val config: YandexMetricaTracker,
    private val settings: GetWebClientIdUseCase,
    private val analytics: AnalyticsTracker
) {
    /**
     * Initializes the Yandex App Metrica analytics SDK.
     */
    fun initialize() {
        // An entry under "yandex_app_token" takes precedence, so the default clientId is used only
        // when that key is absent.
        var clientId = settings.overrides["yandex_app_token"]
        if (clientId == null) clientId = settings.clientId

        val application = config.application
        // Later calls skip activation and only request startup parameters again.
        if (!config.activated) {
            val builder = AppMetricaConfig.newConfigBuilder(clientId).withLocationTracking(true)
            val preloadInfo = config.preloadInfo
            if (preloadInfo != null) {
                val preloadBuilder = PreloadInfo.newBuilder(preloadInfo.trackingId)
                for ((key, value) in preloadInfo.additionalParams) {
                    preloadBuilder.setAdditionalParams(key, value)
                }
                builder.withPreloadInfo(preloadBuilder.build())
            }
            AppMetrica.activate(application.applicationContext, builder.build())
            AppMetrica.enableActivityAutoTracking(application)
            config.activated = true
        }

        // orEmpty turns a null id into an empty string, so the property value is never null.
        val onDeviceId: (String?) -> Unit = { id ->
            analytics.setUserProperties(mapOf(Pair("appmetrica_device_id", id.orEmpty())))
        }
        // Reports an empty device id when the SDK is not active
        if (!config.activated) {
            onDeviceId(null)
        }
        // The callback is passed in wrapped by DeviceIdCallback.
        AppMetrica.requestStartupParams(
            application.applicationContext,
            DeviceIdCallback(onDeviceId),
            listOf("appmetrica_device_id_hash")
        )
    }
}
