/*
 * Contract for fetching app settings: takes the model-layer v4 request and returns settings
 * wrapped in a v4 base response.
 */
package ru.melrivel.app2.shared.usecase.settings

import io.reactivex.Single

import ru.melrivel.app2.components.network.model.v4.request.ApiV4SettingsRequest
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsResponse

interface SettingsAppUseCase {
    fun getSettings(requset: ApiV4SettingsRequest): Single<ApiV4BaseResponse<ApiV4SettingsResponse>>
}
