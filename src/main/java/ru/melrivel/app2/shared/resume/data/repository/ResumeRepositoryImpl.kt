/*
 * Implements the resume repository by turning resume objects and request models into calls on two
 * network services and keeping local state in step. Reads, create, copy, republish, delete and
 * work-region calls go straight to the v4 service, some wrapped in Rx types and some as suspend
 * functions. After a successful edit the repository calls refresh() on the user repository and,
 * for most edit operations, bumps a stored edit counter through the blocking
 * incrementResumeEditsCount. The general edit method picks between the v4 service and a v6 edit
 * service based on an A/B test value and the counter flag, copying the resume field by field for
 * v6.
 */
package ru.melrivel.app2.shared.resume.data.repository

import app.network.api.ApiV4Service
import app.network.api.ResumeEditApi
import app.storage.SuspendStorage
import app.util.date.formatDate
import ru.melrivel.app2.shared.mapper.resume.toApiCertificate
import ru.melrivel.app2.shared.mapper.resume.toApiDriverLicense
import ru.melrivel.app2.shared.mapper.resume.toApiEducation
import ru.melrivel.app2.shared.mapper.resume.toApiEducationLevel
import ru.melrivel.app2.shared.mapper.resume.toApiForeignLanguage
import ru.melrivel.app2.shared.mapper.resume.toApiLanguage
import ru.melrivel.app2.shared.mapper.resume.toApiPortfolio
import converters.toApiRegion
import ru.melrivel.app2.shared.mapper.resume.toApiRelocation
import ru.melrivel.app2.shared.mapper.resume.toApiResume
import converters.toApiSchedule
import ru.melrivel.app2.shared.mapper.resume.toApiSkill
import ru.melrivel.app2.shared.mapper.resume.toApiWorkRegions
import coroutines.CoroutineDispatchers
import io.reactivex.Completable
import io.reactivex.Single
import io.sentry.config.b_2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import mapping.toApi
import mapping.toApiSpecialization
import resume.ResumeRepository
import createresume.CreateResumeResult
import rx.rxSingle
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiplomasRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImageRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfoliosRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditWishWorkRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4DeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4DeleteWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4SetWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v6.resume.ApiV6Resume
import ru.melrivel.app2.components.network.apimodel.v6.resume.ApiV6ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.ApiV6EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.EditPartsResponse
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4CompanySimple
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4ResumeSubwayStation
import ru.melrivel.app2.components.network.service.requestAsSingle
import ru.melrivel.app2.components.network.service.requestWithBlock
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidCreateResume
import user.UserRepository
import utils.OperatorUtils
import java.io.IOException
import java.util.Date

/**
 * cache is used here only to call refresh() after writes, editsCounter holds the number of counted
 * resume edits, resumeEditService receives the v6 edit requests, and abTestSetting decides when
 * those are used.
 */
internal class ResumeRepositoryImpl(
    private val cache: UserRepository,
    private val api: ApiV4Service,
    private val editsCounter: SuspendStorage,
    private val resumeEditService: ResumeEditApi,
    private val abTestSetting: AbTestSetting
) : ResumeRepository {
    /**
     * Delegates to requestAsSingle with the getResume method reference; a read never refreshes the
     * cache.
     */
    override fun load(request: ApiV4ResumeListRequest): Single<ApiV4ResumeListResponse> =
        api.requestAsSingle(request, ApiV4Service::getResume)

    /**
     * Runs on the IO dispatcher and asks for exactly one resume, requesting only the spam_reasons
     * field. first() throws NoSuchElementException if the response holds no resumes, and a null
     * spamReasons becomes an empty list.
     */
    override suspend fun getBlockedReasonsUseCase(resumeId: Int): List<String> = withContext(CoroutineDispatchers.io) {
        api.fetchResumeList(
            ApiV4BaseRequest(
                ApiV4ResumeListRequest(
                    OperatorUtils.singletonListOf(resumeId),
                    OperatorUtils.singletonListOf("spam_reasons")
                )
            )
        )
            .response.resumes.first()
            .spamReasons.orEmpty()
    }

    /**
     * Suspends on the v4 Single through await, so transport errors are thrown to the caller rather
     * than wrapped in the Result. A response whose isSucceed is false becomes a failure holding a
     * bare IOException; only a success carries the new resume id.
     */
    override suspend fun create(resume: Resume): Result<CreateResumeResult> {
        val responseModel = api.createResume(ApiV4BaseRequest(ApiV4CreateResumeRequest(false, resume.toApiResume())))
            .await()
            .response
        return if (responseModel.isSucceed) {
            Result.success(CreateResumeResult(responseModel.resumeId))
        } else {
            Result.failure(IOException())
        }
    }

    /**
     * Refreshes the user cache on every successful emission without inspecting the response body;
     * the edit counter is left unchanged.
     */
    override fun create(request: ApiV4CreateResumeRequest): Single<ApiV4CreateResumeResponse> =
        api.requestAsSingle(request, ApiV4Service::createResume)
            .doOnSuccess {
                cache.refresh()
            }

    /**
     * Whichever branch is taken, the response envelope is unwrapped to its inner response, and the
     * single doOnSuccess at the end applies to both transports. For example, with
     * incrementEditsCount true the v4 path is always used, whatever the A/B value.
     */
    override fun edit(
        request: ApiV4EditPartsRequest,
        incrementEditsCount: Boolean
    ): Single<out EditPartsResponse> {
        // The new resume creation flow sends edits through the v6 API unless the edit counter is to be incremented
        return if (!incrementEditsCount &&
            abTestSetting.androidCreateResume == AndroidCreateResume.ANDROID_NEW_RESUME_CREATING2_TARGET
        ) {
            // rxSingle runs the request building and the v6 call inside a coroutine and exposes
            // the result as a Single, so an exception thrown while copying fields also arrives as
            // onError.
            rxSingle {
                // Every v6 field below is read from this value derived from request.resume;
                // nothing else in the request is sent on this path.
                val resume = b_2.I(request.resume)
                // Nullable objects and lists on the resume stay null in the v6 model instead of
                // becoming empty. Experience start and finish values are treated as epoch
                // milliseconds and formatted with the yyyy-MM-dd pattern. Visibility is sent as
                // the enum constant's name in lower case.
                resumeEditService.editResumeParts(
                    BaseRequest(
                        ApiV6EditPartsRequest(
                            ApiV6Resume(
                                id = resume.id,
                                phone = resume.phone,
                                email = resume.email,
                                fullname = resume.fullName,
                                firstname = resume.firstName,
                                secondname = resume.secondName,
                                surname = resume.surname,
                                birthday = resume.birthday,
                                position = resume.position,
                                gender = resume.gender?.toApi(),
                                published = resume.published,
                                citizenship = resume.citizenship?.let { b_2.B(it) },
                                region = resume.city?.toApiRegion(),
                                workRegions = resume.workRegions?.toApiWorkRegions(),
                                experience = resume.experiences?.map { experience ->
                                    ApiV6ResumeExperience(
                                        id = experience.id,
                                        startedAt = experience.startedAt?.let { formatDate(Date(it), "yyyy-MM-dd") },
                                        finishedAt = experience.finishedAt?.let { formatDate(Date(it), "yyyy-MM-dd") },
                                        company = ApiV4CompanySimple(name = experience.companyName),
                                        text = experience.comment.orEmpty(),
                                        position = experience.position,
                                        city = experience.city
                                    )
                                },
                                experienceTotal = resume.experienceTotal,
                                aboutMyself = resume.aboutYourself,
                                certificates = resume.certificates?.map { certificate ->
                                    certificate.toApiCertificate()
                                },
                                driverLicence = resume.driverLicences?.map { licence ->
                                    licence.toApiDriverLicense()
                                },
                                foreignLanguages = resume.languages?.map { language ->
                                    language.toApiForeignLanguage()
                                },
                                language = resume.nativeLanguage?.toApiLanguage(),
                                portfolios = resume.portfolios?.map { portfolio ->
                                    portfolio.toApiPortfolio()
                                },
                                skills = resume.skills?.map { skill -> skill.toApiSkill() },
                                readyToBusinessTrip = resume.readyToBusinessTrip,
                                relocation = resume.relocation?.toApiRelocation(),
                                salary = resume.salaryFrom?.let { ApiV4Salary(it.toInt()) },
                                operatingSchedule = resume.operatingSchedule?.map { schedule ->
                                    schedule.toApiSchedule()
                                },
                                educations = resume.educations?.map { education ->
                                    education.toApiEducation()
                                },
                                isMarried = resume.isMarried,
                                hasChildren = resume.hasChildren,
                                metroStations = resume.metroStations?.map { metroStation ->
                                    ApiV4ResumeSubwayStation(
                                        metroStation.id,
                                        metroStation.name
                                    )
                                },
                                visibility = resume.visibility?.name?.lowercase(),
                                isHiddenFirstname = resume.isHiddenSurname,
                                isHiddenBirthdate = resume.isHiddenBirthdate,
                                isHiddenPersonal = resume.isHiddenPersonal,
                                isHiddenLastWorkplace = resume.isHiddenLastWorkplace,
                                hasPersonalCar = resume.hasPersonalCar,
                                showResponsesWithNoTest = resume.isEnabledAutoresponse,
                                isAvailable = resume.isAvailableAutoresponse,
                                specializations = resume.specializations?.map {
                                    // Each specialization is converted individually, so the list
                                    // keeps its order and length.
                                    it.toApiSpecialization()
                                },
                                educationLevel = resume.educationLevel?.toApiEducationLevel(),
                            )
                        )
                    )
                )
            }.map { response ->
                response.response
            }
        } else {
            // The v4 path sends the caller's request unchanged, wrapped in ApiV4BaseRequest.
            api.editResumeParts(ApiV4BaseRequest(request)).map { response ->
                response.response
            }
        }.doOnSuccess {
            // Local state changes only when the server reports isSucceed; a response with
            // isSucceed false still reaches the subscriber but leaves the cache and counter alone.
            if (it.isSucceed) {
                cache.refresh()
                if (incrementEditsCount) {
                    // Only edits made with incrementEditsCount true are counted. Since the v6
                    // branch requires that flag to be false, edits sent through v6 are never
                    // counted here.
                    incrementResumeEditsCount()
                }
            }
        }
    }

    // Blocks the calling thread until the stored counter is updated
    fun incrementResumeEditsCount() {
        // runBlocking bridges the suspend storage into this plain method, which is called from Rx
        // callbacks and from suspend functions alike, and blocks the caller until both storage
        // calls finish.
        runBlocking {
            val currentValue = editsCounter.getValue()
            // The increment is a separate read and write, so a stored value of 3 becomes 4.
            editsCounter.setValue(currentValue + 1)
        }
    }

    /**
     * Refresh and increment run on any successful emission, whether or not the response reports
     * isSucceed.
     */
    override fun editImage(request: ApiV4EditImageRequest): Single<ApiV4EditPartsResponse> =
        api.requestAsSingle(request, ApiV4Service::resumeEditImage)
            .doOnSuccess {
                cache.refresh()
                incrementResumeEditsCount()
            }

    /**
     * Suspend variant: the inner response is returned directly, and the cache refresh and counter
     * increment happen only when isSucceed is true.
     */
    override suspend fun updatePortfolios(request: ApiV4EditPortfoliosRequest): ApiV4EditPartsResponse =
        api.editResumePortfolios(ApiV4BaseRequest(request))
            .response.also { apiResponse ->
                if (apiResponse.isSucceed) {
                    cache.refresh()
                    incrementResumeEditsCount()
                }
            }

    /**
     * Follows the updatePortfolios pattern, using the diplomas endpoint.
     */
    override suspend fun updateDiplomas(request: ApiV4EditDiplomasRequest): ApiV4EditPartsResponse =
        api.editResumeDiplomas(ApiV4BaseRequest(request))
            .response.also { apiResponse ->
                if (apiResponse.isSucceed) {
                    cache.refresh()
                    incrementResumeEditsCount()
                }
            }

    /**
     * Like editImage, refreshes and counts on every successful emission without checking
     * isSucceed.
     */
    override fun editWishWork(request: ApiV4EditWishWorkRequest): Single<ApiV4EditPartsResponse> =
        api.requestAsSingle(request, ApiV4Service::resumeEditWishWork)
            .doOnSuccess {
                cache.refresh()
                incrementResumeEditsCount()
            }

    /**
     * Publishes by sending a minimal v4 edit that carries only the id, published set to true and
     * the visibility setting's enum name in lower case, so a constant named FOO_BAR becomes
     * foo_bar. A null setting leaves visibility null. This path does not increment the edit
     * counter.
     */
    override fun publishResumeWithoutCheckParams(
        id: Int,
        setting: VisibilitySetting?
    ): Completable {
        return api.editResumeParts(
            ApiV4BaseRequest(
                ApiV4EditPartsRequest(
                    ApiV4Resume(
                        id = id,
                        visibility = setting?.name?.lowercase(),
                        published = true
                    )
                )
            )
        )
            .map { response ->
                response.response
            }
            .doOnSuccess {
                // ignoreElement then drops the body, so a response with isSucceed false still
                // completes normally; that case only skips the cache refresh.
                if (it.isSucceed) {
                    cache.refresh()
                }
            }
            .ignoreElement()
    }

    /**
     * Republish, delete and the work-region calls delegate to requestWithBlock with a service
     * method reference and return a Completable; none of them refresh the cache or touch the edit
     * counter.
     */
    override fun republish(request: ApiV4RepublishRequest): Completable =
        api.requestWithBlock(request, ApiV4Service::resumeRepublish)

    override fun delete(request: ApiV4DeleteRequest): Completable =
        api.requestWithBlock(request, ApiV4Service::resumeDelete)

    /**
     * Returns the same response type as create(request) but, unlike it, performs no cache refresh
     * after the copy succeeds.
     */
    override fun duplicate(request: ApiV4CopyResumeRequest): Single<ApiV4CreateResumeResponse> =
        api.requestAsSingle(request, ApiV4Service::copyResume)

    override fun setWorkRegions(request: ApiV4SetWorkRegionsRequest): Completable =
        api.requestWithBlock(request, ApiV4Service::setWorkRegions)

    override fun deleteWorkRegions(request: ApiV4DeleteWorkRegionsRequest): Completable =
        api.requestWithBlock(request, ApiV4Service::deleteWorkRegions)
}
