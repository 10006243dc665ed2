/*
 * Implements the resume domain repository on top of the v4 cloud service. Each method takes a
 * ready-built request and passes it to the shared request or requestSingle helper, together with a
 * reference to the matching service endpoint. The class keeps no state beyond the injected
 * service, so calls need no particular order. Operations that return a body give a Single, while
 * delete and republish give a Completable.
 */
package ru.melrivel.app2.features.resume.create.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiplomasRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImageRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfoliosRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4DeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.request
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository

/**
 * The injected service is the only dependency, and every call goes through it.
 */
class ResumeRepositoryImpl(
    private val apiV4Service: ApiV4CloudService,
) : ResumeRepository {

    override fun create(request: ApiV4CreateResumeRequest): Single<ApiV4CreateResumeResponse> {
        return apiV4Service.requestSingle(request, ApiV4CloudService::createResume)
    }

    override fun delete(request: ApiV4DeleteRequest): Completable {
        // Uses request rather than requestSingle, so callers receive only completion or an error,
        // with no response body.
        return apiV4Service.request(request, ApiV4CloudService::resumeDelete)
    }

    override fun duplicate(request: ApiV4CopyResumeRequest): Single<ApiV4CopyResumeResponse> {
        // The domain name duplicate is backed by the copyResume endpoint, so look for both names
        // when tracing this flow.
        return apiV4Service.requestSingle(request, ApiV4CloudService::copyResume)
    }

    override fun edit(request: ApiV4EditPartsRequest): Single<ApiV4EditPartsResponse> {
        return apiV4Service.requestSingle(request, ApiV4CloudService::resumeEditParts)
    }

    /**
     * Image, diploma and portfolio edits all return ApiV4EditPartsResponse, as edit does, so
     * callers can handle every part edit through one result type.
     */
    override fun editImage(request: ApiV4EditImageRequest): Single<ApiV4EditPartsResponse> {
        return apiV4Service.requestSingle(request, ApiV4CloudService::resumeEditImage)
    }

    override fun load(request: ApiV4ResumeListRequest): Single<ApiV4ResumeListResponse> {
        // load is backed by getResume but takes a list request and returns the list response.
        return apiV4Service.requestSingle(request, ApiV4CloudService::getResume)
    }

    override fun republish(request: ApiV4RepublishRequest): Completable {
        // Like delete, republish completes without a response body.
        return apiV4Service.request(request, ApiV4CloudService::resumeRepublish)
    }

    override fun updateDiplomas(request: ApiV4EditDiplomasRequest): Single<ApiV4EditPartsResponse> {
        return apiV4Service.requestSingle(request, ApiV4CloudService::resumeEditDiplomas)
    }

    override fun updatePortfolios(request: ApiV4EditPortfoliosRequest): Single<ApiV4EditPartsResponse> {
        return apiV4Service.requestSingle(request, ApiV4CloudService::resumeEditPortfolios)
    }

}
