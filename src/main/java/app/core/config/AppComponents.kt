package app.core.config

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.sentry.config.b_2
import ru.melrivel.android.analyticslite.utils.MapDeserializer
import settings.maps.AlternateSettingsMap

class AppComponents(
    val application: Application,
    val logger: b_2
) {
    /**
     * Gson built here deserializes AlternateSettingsMap's type through MapDeserializer; other
     * types use Gson's default adapters.
     */
    val gson: Gson = GsonBuilder().registerTypeAdapter(
        AlternateSettingsMap().getType(),
        MapDeserializer()
    ).create()
}
