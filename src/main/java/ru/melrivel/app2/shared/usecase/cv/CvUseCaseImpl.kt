/*
 * Implements CvUseCase as a thin layer over CvRepository for reading, creating, editing,
 * publishing and deleting CVs. Nine of the calls move the repository stream onto the io scheduler
 * with subscribeOn. The statistics, link, unpublish and delete calls add no scheduler here.
 * Create, edit and publish log an analytics event through AnalyticWrapper, but only after the
 * request succeeds. Apart from getCvs and getCvsStatistics, which reshape their results, each call
 * returns the repository result type as it is.
 */
package ru.melrivel.app2.shared.usecase.cv

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import okhttp3.MultipartBody
import ru.melrivel.app2.components.models.cv.DataCvStatistics
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3FullCv
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvLoadAvatarRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponseViews
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvInfo
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3PublishCvResponse
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsRequest
import ru.melrivel.app2.shared.analytics.AnalyticEvents
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.analytics.logEvent
import ru.melrivel.app2.shared.mapper.cv.toDataCvStatistics
import ru.melrivel.app2.shared.repository.cv.CvRepository

class CvUseCaseImpl(
    private val repository: CvRepository,
    private val analyticWrapper: AnalyticWrapper
) : CvUseCase {

    override fun getCv(cvId: Int): Single<ApiV3BaseResponse<ApiV3FullCv>> {
        return repository.getCv(cvId)
            .subscribeOn(Schedulers.io())
    }

    override fun getCvs(): Single<List<ApiV3CvInfo>> {
        // A null response or a null cvs field yields an empty list rather than an error.
        return repository.getCvs()
            .map { it.response?.cvs.orEmpty() }
            .subscribeOn(Schedulers.io())
    }

    override fun getCvsStatistics(ids: List<Int>): Single<List<DataCvStatistics>> {
        // The ids are wrapped into one request body, and each returned statistics entry is mapped
        // to DataCvStatistics in the same order; no subscribeOn is applied here.
        return repository.getCvsStatistics(ApiV5ResumeStatisticsRequest(ids))
            .map { statistics ->
                statistics.response.statistics.map { it.toDataCvStatistics() }
            }
    }

    override fun getViews(cvId: Int): Single<ApiV3BaseResponseViews> {
        return repository.getViews(cvId)
            .subscribeOn(Schedulers.io())
    }

    override fun publishCv(idResume: Long): Single<ApiV3BaseResponse<ApiV3PublishCvResponse>> {
        // The event is logged only on success; an error skips doOnSuccess and reaches the
        // subscriber unchanged.
        return repository.publishCv(idResume)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                analyticWrapper.logEvent(AnalyticEvents.PUBLISH_CV_LINK_COPIED)
            }
    }

    override fun loadFile(file: MultipartBody.Part): Single<ApiV3BaseResponse<String>> {
        return repository.loadFile(file)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The three createCv overloads differ only in body type: a plain string map, a request object,
     * and a request carrying an avatar. The compiler picks one by the argument's static type, and
     * all of them log the same creation event.
     */
    override fun createCv(body: HashMap<String, String>): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> {
        return repository.createCv(body)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                analyticWrapper.logEvent(AnalyticEvents.CREATE_CV_GOAL_ACHIEVED)
            }
    }

    override fun createCv(body: ApiV3CreateCvRequest): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> {
        return repository.createCv(body)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                analyticWrapper.logEvent(AnalyticEvents.CREATE_CV_GOAL_ACHIEVED)
            }
    }

    override fun createCv(body: ApiV3CreateCvLoadAvatarRequest): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> {
        return repository.createCv(body)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                analyticWrapper.logEvent(AnalyticEvents.CREATE_CV_GOAL_ACHIEVED)
            }
    }

    /**
     * Updates the CV identified by resumeId with the full request body and logs the edit event
     * only after success.
     */
    override fun editCv(
        resumeId: Long,
        body: ApiV3CreateCvRequest
    ): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> {
        return repository.editCv(resumeId, body)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                analyticWrapper.logEvent(AnalyticEvents.EDIT_CV_GOAL_ACHIEVED)
            }
    }

    /**
     * This method and the pass-throughs below return the repository stream as it is, with no
     * scheduler or analytics added.
     */
    override fun getLinkOnResume(resumeId: Long): Single<ApiV3BaseResponse<HashMap<String, String>>> {
        return repository.getLinkOnResume(resumeId)
    }

    override fun unpublishedResume(
        resumeId: Long
    ): Single<ApiV3BaseResponse<HashMap<String, String>>> {
        return repository.unpublishedResume(resumeId)
    }

    override fun deleteResume(resumeId: Long): Single<ApiV3BaseResponse<HashMap<String, String>>> {
        return repository.deleteResume(resumeId)
    }

    /**
     * Certificate and portfolio deletions return a bare Completable and take the owning resumeId
     * alongside the item id.
     */
    override fun deleteCertificate(resumeId: Long, certificateId: Long): Completable {
        return repository.deleteCertificate(resumeId, certificateId)
    }

    override fun deletePortfolio(resumeId: Long, portfolioId: Long): Completable {
        return repository.deletePortfolio(resumeId, portfolioId)
    }
}
