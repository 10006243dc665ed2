/*
 * Fetches vacancy recommendations from the v4 service. The caller's request is wrapped in
 * ApiV4BaseRequest, and the envelope's response field is taken out, so callers get only
 * ApiV4VacancyRecommendationsResponse.
 */
package ru.melrivel.app2.shared.repository.recommendations

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacancyRecommendationsRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacancyRecommendationsResponse
import ru.melrivel.app2.components.network.service.ApiV4CloudService

class VacancyRecommendationsRepositoryImpl(
    private val api: ApiV4CloudService
) : VacancyRecommendationsRepository {

    /**
     * Exposes the injected service, which the class itself uses only in getRecommendations.
     */
    fun getApi(): ApiV4CloudService = api

    override fun getRecommendations(
        request: ApiV4VacancyRecommendationsRequest
    ): Single<ApiV4VacancyRecommendationsResponse> {
        return api.getVacancyRecommendations(ApiV4BaseRequest(request))
            .map { it.response }
    }
}
