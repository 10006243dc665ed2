/*
 * Sends the rating and turns the completion-only service call into a Single of an empty v3
 * envelope.
 */
package ru.melrivel.app2.shared.repository.rateus

import io.reactivex.Single
import ru.melrivel.app2.components.network.model.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.service.ApiV3CloudService

class RateUsRepositoryImpl(
    private val apiV3CloudService: ApiV3CloudService
) : RateUsRepository {

    /**
     * Errors from the service call pass through unchanged; only success is mapped.
     */
    override fun sendRating(params: Map<String, String>): Single<ApiV3BaseResponse<Map<String, String>>> {
        // The service answers with no body: the envelope carries no payload.
        return apiV3CloudService.sendRating(params).toSingleDefault(ApiV3BaseResponse(null))
    }

}
