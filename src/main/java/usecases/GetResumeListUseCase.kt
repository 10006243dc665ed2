package usecases

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Citizenship

/**
 * Sets a resume's citizenship (the citizenship motivator's confirm): the country's id and whether
 * the citizen has a work permission there, by me/resume/edit_parts.json.
 */
class GetResumeListUseCase(private val api: ApiV4Service) {
    fun execute(resumeId: Int, countryId: Int, resume: Boolean): Single<ApiV4BaseResponse<ApiV4EditPartsResponse>> =
        api.editResumeParts(
            ApiV4BaseRequest(ApiV4EditPartsRequest(ApiV4Resume(id = resumeId, citizenship = ApiV4Citizenship(countryId, null, resume))))
        )
}
