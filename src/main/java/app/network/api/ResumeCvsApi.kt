package app.network.api

import ru.melrivel.app2.components.network.annotations.ApiV3Authorization
import io.reactivex.Single
import retrofit2.http.GET
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse

/**
 * Retrofit interface for the resume list; unlike the other APIs it uses the ApiV3Authorization
 * annotation instead of Auth2.
 */
interface ResumeCvsApi {

    /**
     * Plain GET with no body, so the request takes no parameters and the call emits one response
     * or an error.
     */
    @ApiV3Authorization(required = true)
    @GET("resume")
    fun fetchResumeCvsList(): Single<ApiV3BaseResponse<ApiV3CvsListResponse>>
}
