/*
 * Fetches profession suggestions over the network for a given request. The repository holds no
 * state: each call hands the request and the service's getProfessionSuggest reference to
 * requestSingle, and returns the Single that requestSingle builds.
 */
package ru.melrivel.app2.shared.suggester.data.repository

import io.reactivex.Single

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionResponse
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.shared.suggester.domain.repository.ProfessionsSuggestRepository

class ProfessionsSuggestRepositoryImpl(
    private val api: ApiV4CloudService
) : ProfessionsSuggestRepository {

    override fun getProfessionsSuggest(request: ApiV4ProfessionRequest): Single<ApiV4ProfessionResponse> {
        return api.requestSingle(request, ApiV4CloudService::getProfessionSuggest)
    }
}
