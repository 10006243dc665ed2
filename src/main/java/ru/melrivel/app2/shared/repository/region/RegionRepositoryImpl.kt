/*
 * Detects a region through the v4 service's subdomain lookup: detect wraps the request in
 * ApiV4BaseRequest and maps the reply down to its ApiV4Region payload.
 */
package ru.melrivel.app2.shared.repository.region

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4DetectRegionRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.service.ApiV4CloudService

class RegionRepositoryImpl(
    private val api: ApiV4CloudService
) : RegionRepository {

    fun getApi(): ApiV4CloudService = api

    override fun detect(
        request: ApiV4DetectRegionRequest
    ): Single<ApiV4Region> {
        // Mapping to it.response hides the envelope, so callers get only the region, and service
        // failures reach them as Single errors.
        return api
            .getRegionBySubDomain(ApiV4BaseRequest(request))
            .map { it.response }
    }

}
