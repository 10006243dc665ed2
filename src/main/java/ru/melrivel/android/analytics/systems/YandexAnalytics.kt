/*
 * Sends events to Yandex Metrica after a one-time activation with an API key. initialize must run
 * before sendEvent, and a repeat call does nothing. The base class gets an empty contract, so each
 * parameter is sent at the top level, together with the default parameters, event_id and
 * date_time.
 */
package ru.melrivel.android.analytics.systems

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import ru.melrivel.android.analyticslite.exceptions.AnalyticNotInitializeException
import ru.melrivel.android.analytics.systems.base.BaseAnalytic

class YandexAnalytics(
    private val application: Application,
    eventCodes: Map<String, String>,
    contract: Map<String, List<String>>
) : BaseAnalytic(eventCodes, mapOf()) {

    private var initialized = false

    fun initialize(apiKey: String) {
        if (initialized) {
            return
        }
        val yandexMetricConfig = YandexMetricaConfig
            .newConfigBuilder(apiKey)
            .build()
        YandexMetrica.activate(application.applicationContext, yandexMetricConfig)
        YandexMetrica.enableActivityAutoTracking(application)
        initialized = true
    }

    override fun sendEvent(eventName: String, params: Map<String, Any>) {
        super.sendEvent(eventName, params)
        val finalParams = getFinallyParams(eventName, params)

        // The base checks and parameter building run before this check, so with no default
        // parameters set, the empty-defaults exception comes first.
        if (!initialized) {
            throw AnalyticNotInitializeException(
                "YANDEX_METRICA"
            )
        }

        YandexMetrica.reportEvent(eventName, finalParams)
    }
}
