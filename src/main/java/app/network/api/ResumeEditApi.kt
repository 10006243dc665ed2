/*
 * Declares two suspend Retrofit POSTs that change resumes: editing parts of an existing resume and
 * creating a new one. Both are marked Auth2(required = true) and use the BaseRequest/BaseResponse
 * envelope around v6 payloads.
 */
package app.network.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v6.resume.create.ApiV6CreateResumeRequest
import ru.melrivel.app2.components.network.apimodel.v6.resume.create.ApiV6CreateResumeResponse
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.ApiV6EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.ApiV6EditPartsResponse

interface ResumeEditApi {

    @Auth2(required = true)
    @POST("me/resume/edit_parts.json")
    suspend fun editResumeParts(
        @Body request: BaseRequest<ApiV6EditPartsRequest>
    ): BaseResponse<ApiV6EditPartsResponse>

    /**
     * Returns the server's ApiV6CreateResumeResponse inside BaseResponse; non-2xx statuses are
     * thrown as exceptions.
     */
    @Auth2(required = true)
    @POST("me/resume/create.json")
    suspend fun createResume(
        @Body request: BaseRequest<ApiV6CreateResumeRequest>
    ): BaseResponse<ApiV6CreateResumeResponse>
}
