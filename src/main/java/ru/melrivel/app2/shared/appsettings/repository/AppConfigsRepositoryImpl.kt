/*
 * Fetches the two Android update settings from the v4 app-config endpoint, passes their parsed
 * numbers to the local storage, and returns every fetched key/value pair to the caller.
 */
package ru.melrivel.app2.shared.appsettings.repository

import app.network.api.ApiV4Service
import app.data.DataAppConfig
import appconfig.AppConfigRepository
import numbers.NumberParser
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppConfigsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import storage.OtherStorage

class AppConfigsRepositoryImpl(
    private val apiService: ApiV4Service,
    private val configsStorage: OtherStorage
) : AppConfigRepository {

    override suspend fun loadAppConfigs(): List<DataAppConfig> {
        val request = ApiV4BaseRequest(
            ApiV4AppConfigsRequest(
                listOf(
                    "android_update_version_count",
                    "android_force_update_version"
                )
            )
        )
        val response = apiService.getAppConfigs(request).response.rows

        // A null value becomes an empty string, so the lookups below yield null only when the key
        // is missing from the response.
        val appConfigs = response.map { DataAppConfig(it.key, it.value.orEmpty()) }

        val updateVersionCount = appConfigs.find { it.key == "android_update_version_count" }
            ?.value
            ?.let { NumberParser.parseInt(it) }

        val updateForceVersion = appConfigs.find { it.key == "android_force_update_version" }
            ?.value
            ?.let { NumberParser.parseInt(it) }

        // When a key is absent, null is handed to the storage setter.
        configsStorage.setAppUpdateVersionCount(updateVersionCount)
        configsStorage.setAppForceUpdateVersion(updateForceVersion)

        return appConfigs
    }
}
