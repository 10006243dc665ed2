/*
 * Retrofit interface for importing a resume from a link or from a file. Both endpoints are suspend
 * POSTs marked Auth2 with required set to true. Each wraps its payload in ApiV4BaseRequest and
 * returns the same ApiV4ImportResponse envelope.
 */
package app.resume.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import app.importapi.ApiV4ImportFromFileRequest
import app.importapi.ApiV4ImportFromUrlRequest
import app.importapi.ApiV4ImportResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

interface ElbeTraApi {
    @Auth2(required = true)
    @POST("me/resume/import/from_url.json")
    suspend fun importFromUrl(
        @Body request: ApiV4BaseRequest<ApiV4ImportFromUrlRequest>
    ): ApiV4BaseResponse<ApiV4ImportResponse>

    @Auth2(required = true)
    @POST("me/resume/import/from_file.json")
    suspend fun importFromFile(
        @Body request: ApiV4BaseRequest<ApiV4ImportFromFileRequest>
    ): ApiV4BaseResponse<ApiV4ImportResponse>
}
