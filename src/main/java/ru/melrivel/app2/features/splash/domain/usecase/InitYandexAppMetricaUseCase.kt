/*
 * Activates the AppMetrica SDK at most once per YandexAnalytics instance, then publishes the
 * AppMetrica device ID as a default analytics parameter. Setup takes the key from the values map,
 * attaches preload tracking data when it exists and sets the shared isActivated flag. Later calls
 * skip setup but still request the device ID again.
 */
package ru.melrivel.app2.features.splash.domain.usecase

import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.PreloadInfo
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import ru.melrivel.app2.shared.analytics.UpdateDefaultParams
import ru.melrivel.android.analytics.systems.YandexAnalytics

class InitYandexAppMetricaUseCase(
    private val yandexAnalytics: YandexAnalytics,
    private val getYandexAppMetricaKeyUseCase: GetYandexAppMetricaKeyUseCase,
    private val updateDefaultParams: UpdateDefaultParams
) {

    fun initYandexAppMetrica() {
        if (!yandexAnalytics.isActivated) {
            // When values has no "yandex_app_token" entry, defaultKey is used instead.
            val apiKey = getYandexAppMetricaKeyUseCase.values["yandex_app_token"]
                ?: getYandexAppMetricaKeyUseCase.defaultKey
            val builder = YandexMetricaConfig.newConfigBuilder(apiKey).withLocationTracking(true)

            // Preload info is added only when preloadInfoData is non-null, and each additional
            // parameter pair is copied into the PreloadInfo builder.
            yandexAnalytics.preloadInfoData?.let { trackingId ->
                builder.withPreloadInfo(
                    PreloadInfo.newBuilder(trackingId.trackingId).apply {
                        trackingId.additionalParams.forEach { (key, value) ->
                            setAdditionalParams(key, value)
                        }
                    }.build()
                )
            }

            val application = yandexAnalytics.application
            YandexMetrica.activate(application.applicationContext, builder.build())
            YandexMetrica.enableActivityAutoTracking(application)
            // The flag is set only after activate and auto-tracking return without throwing, so a
            // later call will not activate the SDK a second time.
            yandexAnalytics.isActivated = true
        }

        // A null device ID is sent as an empty string, so the "appmetrica_device_id" key is always
        // written.
        requestDeviceId { deviceId ->
            updateDefaultParams.execute(mapOf("appmetrica_device_id" to (deviceId ?: "")))
        }
    }

    /**
     * Adapted requestAppMetricaDeviceID for kotlin.
     */
    private fun requestDeviceId(onDeviceIdFetched: (String?) -> Unit) {
        if (!yandexAnalytics.isActivated) {
            onDeviceIdFetched(null)
        }
        // Both listener outcomes end in onDeviceIdFetched, and an error passes null, so the caller
        // handles one nullable result.
        YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
            override fun onLoaded(deviceId: String?) {
                onDeviceIdFetched(deviceId)
            }

            override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
                onDeviceIdFetched(null)
            }
        })
    }
}
