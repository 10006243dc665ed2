/*
 * Implements CvRepository over three remote services. Most resume calls go straight to the v3
 * service and return its Single or Completable as is. Statistics go to the v5 profile service
 * inside a BaseRequest. Publish-status and work-experience edits go through updateResumeParts on
 * the v4 service, which sends a partial ApiV4Resume and turns the response's isSucceed flag into
 * completion or an IllegalStateException. No state is kept between calls.
 */
package ru.melrivel.app2.shared.repository.cv

import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap
import okhttp3.MultipartBody
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3FullCv
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvLoadAvatarRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CvDeleteCertificateRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CvDeleteItemRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CvDeletePortfolioRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponseViews
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3PublishCvResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsRequest
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsResponse
import ru.melrivel.app2.components.network.service.ApiV3CloudService
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.ApiV5Profile
import ru.melrivel.app2.components.network.service.request
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.EditPartsResponse

class CvRepositoryImpl(
    private val service: ApiV3CloudService,
    private val apiV4: ApiV4CloudService,
    private val apiV5Profile: ApiV5Profile
) : CvRepository {

    /**
     * Pass-through: the v3 service's Single is returned unchanged, so errors and the
     * ApiV3BaseResponse wrapper reach the caller as sent; the same holds down to loadFile.
     */
    override fun getCv(cvId: Int): Single<ApiV3BaseResponse<ApiV3FullCv>> = service.getCv(cvId)
    /**
     * Three overloads all reach createResume, chosen at compile time by body type: a raw string
     * map, a full request, or an avatar-load request.
     */
    override fun createCv(body: HashMap<String, String>): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> = service.createResume(body)
    override fun createCv(body: ApiV3CreateCvRequest): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> = service.createResume(body)
    override fun createCv(body: ApiV3CreateCvLoadAvatarRequest): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> = service.createResume(body)
    override fun editCv(cvId: Long, body: ApiV3CreateCvRequest): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> = service.editResume(cvId, body)
    override fun deleteResume(cvId: Long): Single<ApiV3BaseResponse<HashMap<String, String>>> = service.deleteResume(cvId)
    override fun publishCv(cvId: Long): Single<ApiV3BaseResponse<ApiV3PublishCvResponse>> = service.publishResume(cvId)
    override fun unpublishedResume(cvId: Long): Single<ApiV3BaseResponse<HashMap<String, String>>> =
        service.unpublishedResume(cvId)

    override fun getCvs(): Single<ApiV3BaseResponse<ApiV3CvsListResponse>> = service.getCvs()
    override fun getLinkOnResume(cvId: Long): Single<ApiV3BaseResponse<HashMap<String, String>>> = service.getLinkOnResume(cvId)
    override fun loadFile(file: MultipartBody.Part): Single<ApiV3BaseResponse<String>> = service.loadFile(file)

    /**
     * The statistics request is wrapped in the v5 BaseRequest envelope before sending; the reply
     * keeps its BaseResponse wrapper.
     */
    override fun getCvsStatistics(request: ApiV5ResumeStatisticsRequest): Single<BaseResponse<ApiV5ResumeStatisticsResponse>> {
        return apiV5Profile.getCvsStatistics(BaseRequest(request))
    }

    /**
     * The endpoint takes a list of items to delete; the single itemId is wrapped in a one-element
     * list, e.g. itemId 7 sends one ApiV3CvDeleteItemRequest for 7.
     */
    override fun deletePortfolio(resumeId: Long, itemId: Long): Completable {
        return service.deletePortfolio(
            resumeId, ApiV3CvDeletePortfolioRequest(listOf(ApiV3CvDeleteItemRequest(itemId)))
        )
    }

    /**
     * Same one-item list shape as deletePortfolio, sent to the certificate endpoint.
     */
    override fun deleteCertificate(resumeId: Long, itemId: Long): Completable {
        return service.deleteCertificate(
            resumeId, ApiV3CvDeleteCertificateRequest(listOf(ApiV3CvDeleteItemRequest(itemId)))
        )
    }

    override fun getViews(id: Int): Single<ApiV3BaseResponseViews> = service.getCvViews(id)

    /**
     * Only id and published are given; every other ApiV4Resume field takes its constructor
     * default, so this edit names only the publish flag.
     */
    override fun updateCvPublishStatus(id: Int, isPublishing: Boolean): Completable =
        updateResumeParts(ApiV4Resume(id = id, published = isPublishing))

    /**
     * Same partial-update path, here naming only the experiences list.
     */
    override fun updateWorkExperience(id: Int, experiences: List<ApiV4ResumeExperience>): Completable =
        updateResumeParts(ApiV4Resume(id = id, experiences = experiences))

    /**
     * Public but not part of the interface. The v4 edit's Single is flattened, and a response with
     * isSucceed false becomes an error, so a network failure and a refused edit both arrive as
     * onError.
     */
    fun updateResumeParts(resume: ApiV4Resume): Completable = apiV4.requestSingle(
        ApiV4EditPartsRequest(resume),
        ApiV4CloudService::resumeEditParts
    ).flatMapCompletable { it.asCompletable() }
}

/** Completes when the server applied the edit; fails when its response says it did not. */
private fun EditPartsResponse.asCompletable(): Completable =
    if (isSucceed) Completable.complete() else Completable.error(IllegalStateException("resume edit not applied"))
