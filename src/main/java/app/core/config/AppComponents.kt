package app.core.config

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.analytics4.AnalyticsLogger
import ru.melrivel.android.analyticslite.utils.MapDeserializer
import settings.maps.AlternateSettingsMap

class AppComponents(
    val application: Application,
    val logger: AnalyticsLogger
) {
    /**
     * Gson built here deserializes AlternateSettingsMap's type through MapDeserializer; other
     * types use Gson's default adapters.
     */
    val gson: Gson = GsonBuilder().registerTypeAdapter(
        AlternateSettingsMap().getType(),
        MapDeserializer()
    ).create()

    /**
     * Appends one event's params as a JSON line to the local analytics file (UI-test builds read
     * the collected events from it).
     */
    fun append(params: Map<String, Any>) {
        synchronized(this) {
            application.openFileOutput(FILE_NAME, android.content.Context.MODE_APPEND)
                .bufferedWriter().use { it.appendLine(gson.toJson(params)) }
        }
        logger.w("Saved event locally")
    }

    private companion object {
        const val FILE_NAME = "local_analytics.json"
    }
}
