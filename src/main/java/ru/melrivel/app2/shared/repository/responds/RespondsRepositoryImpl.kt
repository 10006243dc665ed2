/*
 * Thin repository over the v3 cloud service: filter, offset and limit go to the service unchanged,
 * nulls included, and its Single comes back as is.
 */
package ru.melrivel.app2.shared.repository.responds

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Respond
import ru.melrivel.app2.components.network.service.ApiV3CloudService

class RespondsRepositoryImpl(private val apiV3CloudService: ApiV3CloudService) : RespondsRepository {

    override fun getResponds(
        filter: Int?,
        offset: Int?,
        limit: Int?
    ): Single<ApiV3BaseResponse<List<ApiV3Respond>>> =
        apiV3CloudService.getResponds(filter, offset, limit)
}
