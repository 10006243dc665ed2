/*
 * Reports events to AppMetrica when initialized and throws AnalyticNotInitializeException
 * otherwise. Parameters pass through the base enrichParams and then a copy step that turns JSON
 * arrays into text.
 */
package analytics2

import android.app.Application
import app.analytics4.BaseAnalyticsTracker
import com.google.gson.JsonArray
import io.appmetrica.analytics.AppMetrica
import preinstall.YandexMetricaPreInstallData
import ru.melrivel.android.analyticslite.exceptions.AnalyticNotInitializeException

internal class YandexMetricaTracker(
    private val application: Application,
    private val config: YandexMetricaPreInstallData?
) : BaseAnalyticsTracker(mapOf()) {

    private var initialized = false

    override fun logEvent(
        eventName: String,
        params: LinkedHashMap<String, Any>
    ) {
        super.logEvent(eventName, params)
        val myParams = enrichParams(eventName, params)
        // toMutableMap makes a new map, so the string replacement below leaves the enriched map
        // untouched.
        val cleanParams = myParams.toMutableMap().applyFixSerializeError()
        if (initialized) {
            AppMetrica.reportEvent(eventName, cleanParams)
        } else {
            throw AnalyticNotInitializeException("YANDEX_METRICA")
        }
    }

    // JSON arrays are sent in their string form
    private fun MutableMap<String, Any>.applyFixSerializeError(): MutableMap<String, Any> {
        forEach { entry ->
            if (entry.value is JsonArray) {
                // Replacing an existing key's value does not change the map's structure during
                // forEach; a JsonArray [1,2] is sent as "[1,2]".
                this[entry.key] = entry.value.toString()
            }
        }
        return this
    }
}
