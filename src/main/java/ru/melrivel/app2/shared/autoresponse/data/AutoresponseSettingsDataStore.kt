/*
 * Loads the global autoresponse default settings through the settings endpoint and keeps them in
 * memory for the life of this instance. The first successful load is cached, so later calls skip
 * the network. A failed or empty load is not cached and returns fixed defaults, so the next call
 * tries the server again.
 */
package ru.melrivel.app2.shared.autoresponse.data

import app.network.api.AutoresponseApi
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import settings.AutoresponseDefaultSettings

internal class AutoresponseSettingsDataStore(
    private val api: AutoresponseApi,
) {

    /**
     * Stays null until the server returns default settings. After that, every call returns this
     * value.
     */
    private var cachedDefaultSettings: AutoresponseDefaultSettings? = null

    // Falls back to 10/10 when the defaults are missing or cannot be loaded.
    suspend fun getAutoresponseDefaultSettings(): AutoresponseDefaultSettings? =
        cachedDefaultSettings
            ?: try {
                // The filter is null and only the default_settings field is requested, so the
                // response holds the global defaults rather than settings for any resume.
                api.saveAutoresponseSettings(
                    BaseRequest(
                        request = ApiV4AutoresponseSettingsRequest(
                            filter = null,
                            fields = listOf("default_settings")
                        )
                    )
                ).response.defaultSettings
                    ?.let { responseDefaultSettings ->
                        AutoresponseDefaultSettings(
                            responsesPerDayCount = responseDefaultSettings.responsesPerDayCount,
                            sendDaysCount = responseDefaultSettings.sendDaysCount
                        )
                    }
                    ?.also { mappedResult ->
                        cachedDefaultSettings = mappedResult
                    }
            } catch (e: Exception) {
                // Any exception gives null here, which leads to the fixed defaults below without
                // being cached.
                null
            }
            ?: AutoresponseDefaultSettings(
                responsesPerDayCount = 10,
                sendDaysCount = 10
            )
}
