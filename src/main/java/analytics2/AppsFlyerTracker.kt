/*
 * Forwards analytics events to AppsFlyer after turning their parameter values into plain maps and
 * lists. logEvent first runs the base logEvent and then enrichParams. enrichParams rewrites values
 * inside the caller's own map and then hands that map to the base enrichParams. The result goes to
 * AppsFlyerLib.logEvent with the application context. When the AppsFlyerLib instance is null,
 * logEvent throws AnalyticNotInitializeException, but only after the base logging has already run.
 */
package analytics2

import android.app.Application
import app.analytics4.BaseAnalyticsTracker
import com.appsflyer.AppsFlyerLib
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeReader
import preinstall.AppsflyerPreInstallData
import ru.melrivel.android.analyticslite.exceptions.AnalyticNotInitializeException
import ru.melrivel.android.analytics.models.AnalyticsModel
import ru.melrivel.android.analyticslite.utils.MapDeserializer
import settings.maps.AlternateSettingsMap

/**
 * Sends events to AppsFlyer through the shared AppsFlyerLib instance.
 */
internal class AppsFlyerTracker(
    private val application: Application,
    contract: Map<String, List<String>>,
    private val config: AppsflyerPreInstallData?
) : BaseAnalyticsTracker(contract) {

    /**
     * Fetched once when the tracker is built; a null here makes every logEvent throw and every
     * flush do nothing.
     */
    private var appsFlyer: AppsFlyerLib? = AppsFlyerLib.getInstance()

    /**
     * Keeps the AppsFlyer debug log in step with the current logger debug flag; does nothing
     * when there is no instance.
     */
    override fun flush() {
        appsFlyer?.setDebugLog(logger.isDebug())
    }

    override fun logEvent(
        eventName: String,
        params: LinkedHashMap<String, Any>
    ) {
        super.logEvent(eventName, params)
        val myParams = enrichParams(eventName, params)
        (appsFlyer ?: throw AnalyticNotInitializeException("APPSFLYER"))
            .logEvent(application.applicationContext, eventName, myParams)
    }

    override fun enrichParams(eventName: String, params: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
        // Only the values of keys already present are replaced, so the map's size and key order
        // stay unchanged while it is being iterated.
        params.forEach { entry ->
            val valueObject = entry.value
            val classNameValue = valueObject.javaClass.name
            logger.w("Value for key ${entry.key} is $classNameValue")
            when (valueObject) {
                is AnalyticsModel -> {
                    val value = valueObject.toMap()
                    params[entry.key] = value
                }
                is Collection<*> -> {
                    // The first non-null element decides the case. For [null, modelA, modelB] the
                    // value becomes a list of two maps, while an empty list, or one whose first
                    // non-null element is a string, is left as it was.
                    val someValueInList = valueObject.filterNotNull().firstOrNull()
                    when (someValueInList) {
                        is AnalyticsModel -> {
                            // Null elements are skipped; any other element that is not an
                            // AnalyticsModel makes this cast throw.
                            val result = valueObject.filterNotNull().map {
                                (it as AnalyticsModel).toMap()
                            }
                            params[entry.key] = result
                        }
                   }
                }
                is JsonElement -> {
                    // JSON trees are replaced by plain lists of maps; unreadable ones become an empty list
                    val key = entry.key
                    // A new Gson, with MapDeserializer registered for AlternateSettingsMap's type,
                    // is built for each JSON value.
                    val gson = GsonBuilder()
                        .registerTypeAdapter(AlternateSettingsMap().type, MapDeserializer())
                        .create()
                    val type = MapListTypeToken().type
                    val result = gson.runCatching {
                        fromJson<List<Map<String, Any>>>(
                            JsonTreeReader(valueObject),
                            type
                        )
                    }.getOrNull().orEmpty()
                    params[key] = result
                }
            }
        }
        // The base enrichParams receives the already converted values, not the original models.
        return super.enrichParams(eventName, params)
    }
}
