/*
 * Bridges the settings use-case contract onto SettingsAppRepository, translating between the two
 * request models and the two response shapes.
 */
package ru.melrivel.app2.shared.usecase.settings

import io.reactivex.Single

import ru.melrivel.app2.components.network.model.v4.request.ApiV4SettingsRequest
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsResponse
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository

class SettingsAppUseCaseImpl(private val repository: SettingsAppRepository) : SettingsAppUseCase {

    override fun getSettings(
        requset: ApiV4SettingsRequest
    ): Single<ApiV4BaseResponse<ApiV4SettingsResponse>> =
        // the repository takes the apimodel request (user tags as plain maps) and answers unwrapped
        repository.getSettings(with(requset) {
            // Arguments are positional, so their order must match the apimodel constructor; each
            // tag becomes a map keyed id, name and add_date, and an empty tag list stays empty.
            ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SettingsRequest(regionId, userAgent, isNewUser,
                userTags.map { mapOf("id" to it.id, "name" to it.name, "add_date" to it.addDate) }, yandexId, googleId, deviceId, platform, version)
        }).map { ApiV4BaseResponse(it) }
}
