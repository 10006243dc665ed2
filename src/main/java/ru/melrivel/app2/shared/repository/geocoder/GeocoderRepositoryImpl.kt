/*
 * Geocodes through ApiV4CloudService by wrapping the caller's request in ApiV4BaseRequest and
 * returning the service's envelope response unchanged as a Single.
 */
package ru.melrivel.app2.shared.repository.geocoder

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderRequest
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.service.ApiV4CloudService

class GeocoderRepositoryImpl(private val service: ApiV4CloudService) : GeocoderRepository {
    /**
     * Errors from the service reach the caller untouched, because nothing here maps or catches
     * them.
     */
    override fun geoCoder(request: ApiV4GeoCoderRequest): Single<ApiV4BaseResponse<ApiV4GeoCoderResponse>> =
        service.geoCoder(ApiV4BaseRequest(request))
}
