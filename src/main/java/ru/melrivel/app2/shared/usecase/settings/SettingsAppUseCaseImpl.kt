package ru.melrivel.app2.shared.usecase.settings

import io.reactivex.Single

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsResponse
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository

class SettingsAppUseCaseImpl(private val repository: SettingsAppRepository) : SettingsAppUseCase {

    /**
     * Pure pass-through to the repository; no caching or request changes.
     */
    override fun getSettings(
        requset: ApiV4SettingsRequest
    ): Single<ApiV4BaseResponse<ApiV4SettingsResponse>> =
        repository.getSettings(requset)
}
