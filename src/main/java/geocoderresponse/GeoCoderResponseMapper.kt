package geocoderresponse

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

/**
 * Takes the geocoder's answer out of the v4 envelope.
 */
class GeoCoderResponseMapper : Function<ApiV4BaseResponse<ApiV4GeoCoderResponse>, ApiV4GeoCoderResponse> {
    override fun apply(response: ApiV4BaseResponse<ApiV4GeoCoderResponse>): ApiV4GeoCoderResponse = response.response
}
