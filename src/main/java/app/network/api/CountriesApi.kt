/*
 * Declares one Retrofit POST to countries.json, marked Auth2(required = false), that returns the
 * countries list wrapped in BaseResponse through a Single.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.dictionary.ApiV5CountriesRequest
import ru.melrivel.app2.components.network.apimodel.v5.dictionary.ApiV5CountriesResponse

interface CountriesApi {

    /**
     * The Single is cold; each subscription sends its own request.
     */
    @Auth2(required = false)
    @POST("countries.json")
    fun getCountries(
        @Body request: BaseRequest<ApiV5CountriesRequest>
    ): Single<BaseResponse<ApiV5CountriesResponse>>

}
