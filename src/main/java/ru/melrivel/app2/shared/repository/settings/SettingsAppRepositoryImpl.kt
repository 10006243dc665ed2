/*
 * Serves app settings and general settings by passing each request to the v4 cloud service through
 * the shared requestSingle helper. It also returns the hardware id that was fixed when the
 * repository was built.
 */
package ru.melrivel.app2.shared.repository.settings

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppSettingsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsResponse
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.requestSingle

class SettingsAppRepositoryImpl(
    private val serviceApiV4: ApiV4CloudService,
    private val hardwareId: String
) : SettingsAppRepository {

    override fun getAppSettings(request: ApiV4AppSettingsRequest): Single<ApiV4AppSettingsResponse> {
        // The method reference tells requestSingle which service endpoint to call with this
        // request. getSettings below differs only in the reference it passes.
        return serviceApiV4.requestSingle(request, ApiV4CloudService::getAppSettings)
    }

    override fun getSettings(request: ApiV4SettingsRequest): Single<ApiV4SettingsResponse> {
        return serviceApiV4.requestSingle(request, ApiV4CloudService::getSettings)
    }

    /**
     * Returns the constructor value unchanged, with no network call.
     */
    override fun getHardwareID(): String {
        return hardwareId
    }
}
