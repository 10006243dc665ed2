/*
 * Declares the Retrofit contract for a set of JSON endpoints, each sent as an HTTP POST to a path
 * relative to the base URL of whatever Retrofit instance builds it. Most calls wrap their payload
 * in ApiV4BaseRequest and expect the answer inside ApiV4BaseResponse, so callers build that
 * envelope and unwrap the result themselves. Two call styles are mixed: suspend functions that run
 * when invoked, and RxJava Single, Maybe and Completable types that send nothing until subscribed.
 * Each method carries its own Auth2 flag, which is read elsewhere. Nothing here holds state or
 * enforces any order between calls.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import app.deleteuser.UserStatus
import ru.melrivel.app2.components.network.apimodel.v4.agreements.ApiV4AgreementsRequest
import ru.melrivel.app2.components.network.apimodel.v4.agreements.ApiV4AgreementsResponse
import ru.melrivel.app2.components.network.apimodel.v4.careerpotential.ApiV4CareerPotentialCreateFormRequest
import ru.melrivel.app2.components.network.apimodel.v4.careerpotential.ApiV4CareerPotentialCreateFormResponse
import ru.melrivel.app2.components.network.apimodel.v4.careerpotential.ApiV4CareerPotentialResponse
import ru.melrivel.app2.components.network.apimodel.v4.company.suggest.ApiV4CompanySuggesterRequest
import ru.melrivel.app2.components.network.apimodel.v4.company.suggest.ApiV4CompanySuggesterResponse
import ru.melrivel.app2.components.network.apimodel.v4.draft.resume.ApiV4ConvertDraftRequest
import ru.melrivel.app2.components.network.apimodel.v4.draft.resume.ApiV4ConvertDraftResponse
import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicenseClassesRequest
import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicenseClassesResponse
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevelsRequest
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevelsResponse
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderRequest
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderResponse
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevelResponse
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageResponse
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4RequestLanguage
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4SolririaGroupsSaveRequest
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4MailoutsGroupsRequest
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4MailoutsGroupsResponse
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4MailoutsGroupsSaveResponse
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageConfigRequest
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageConfigResponse
import ru.melrivel.app2.components.network.apimodel.v4.phrases.ApiV4PhrasesRequest
import ru.melrivel.app2.components.network.apimodel.v4.phrases.ApiV4PhrasesResponse
import ru.melrivel.app2.components.network.apimodel.v4.professional.skills.ApiV4ProfessionalSkillsRequest
import ru.melrivel.app2.components.network.apimodel.v4.professional.skills.ApiV4ProfessionalSkillsResponse
import ru.melrivel.app2.components.network.apimodel.v4.recommendation.skills.ApiV4RecommendationSkillsRequest
import ru.melrivel.app2.components.network.apimodel.v4.recommendation.skills.ApiV4RecommendationSkillsResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AccountDeletionReasonsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppConfigsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppNewsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4DetectRegionRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4LimitsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionSalariesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4PushSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SberbankCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SimilarVacancyRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserStatusesInfoRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserStatusesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacancyRecommendationsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4ContactConfirmationRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4EmailConfirmationRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4PhoneConfirmationRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteVacancyRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileCertificateRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileEducationRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileExperienceRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileLanguageRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4UserDeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AccountDeletionReasonsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppConfigsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppNewsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppSettingsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LogoutResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionSalariesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SberbankProfileResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4StatisticsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4UserDeleteResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4UserStatusesInfoResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4UserStatusesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacancyRecommendationsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.confirmation.ApiV4ConfirmationResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.limits.ApiV4LimitsResponse
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4ResponsesResponse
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
import ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches.ApiV4GetOfferBranchesRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches.ApiV4GetResumeOfferBranchesResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches.ApiV4ResumeSaveOfferBranchesRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches.ApiV4ResumeSaveOfferBranchesResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas.ApiV4GetProfessionalAreasRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas.ApiV4GetProfessionalAreasResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas.ApiV4ResumeSaveProfessionalAreasRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas.ApiV4ResumeSaveProfessionalAreasResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4DeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.delete.ApiV4ResponseDeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.delete.ApiV4ResponseDeleteResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.reject.ApiV4ResponseRejectRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.reject.ApiV4ResponseRejectResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4DeleteWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4SetWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4SchedulesRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4SchedulesResponse
import ru.melrivel.app2.components.network.apimodel.v4.skill.create.ApiV4SkillCreateRequest
import ru.melrivel.app2.components.network.apimodel.v4.skill.create.ApiV4SkillCreateResponse
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4SpecializationsRequest
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4SpecializationsResponse
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.ApiV4EditSalaryRequest

interface ApiV4Service {

    /**
     * Suspend form: the request is sent when the coroutine calls it, and the decoded envelope is
     * returned directly. A non-successful HTTP status surfaces as a thrown exception rather than a
     * returned value, so callers need try/catch or a surrounding error handler.
     */
    @POST("app/news.json")
    @Auth2(false)
    suspend fun getAppNews(@Body request: ApiV4BaseRequest<ApiV4AppNewsRequest>): ApiV4BaseResponse<ApiV4AppNewsResponse>

    /**
     * @return single of app settings
     */
    @Auth2(false)
    @POST("app/settings.json")
    fun getAppSettings(@Body request: ApiV4BaseRequest<ApiV4AppSettingsRequest>): Single<ApiV4BaseResponse<ApiV4AppSettingsResponse>>

    /**
     * The envelope carries ApiV4Region itself rather than a dedicated response class, so callers
     * unwrap the region model directly from ApiV4BaseResponse.
     */
    @Auth2(false)
    @POST("region/detect.json")
    fun detectRegion(@Body request: ApiV4BaseRequest<ApiV4DetectRegionRequest>): Single<ApiV4BaseResponse<ApiV4Region>>

    /**
     * Single form: the request is not sent at creation; each subscription sends it again, so
     * subscribing twice makes two POSTs to professions/suggest.json.
     */
    @Auth2(false)
    @POST("professions/suggest.json")
    fun suggestProfessions(@Body request: ApiV4BaseRequest<ApiV4ProfessionRequest>): Single<ApiV4BaseResponse<ApiV4ProfessionResponse>>

    /**
     * Has the same shape as suggestProfessions, a suggest path with its own request and response
     * models, and is flagged Auth2(false) like it.
     */
    @Auth2(false)
    @POST("companies/suggest.json")
    fun suggestCompanies(@Body request: ApiV4BaseRequest<ApiV4CompanySuggesterRequest>): Single<ApiV4BaseResponse<ApiV4CompanySuggesterResponse>>

    /**
     * This path lives under career/profession, not professions/. It is a separate endpoint from
     * the suggest call above and uses unrelated request and response types.
     */
    @Auth2(false)
    @POST("career/profession/search.json")
    fun searchProfessionSalaries(@Body request: ApiV4BaseRequest<ApiV4ProfessionSalariesRequest>): Single<ApiV4BaseResponse<ApiV4ProfessionSalariesResponse>>

    /**
     * This reads the areas list, and setProfessionalAreas saves a resume's choice. The two use
     * different request and response types, so a result from here cannot be handed to the save
     * call unchanged.
     */
    @Auth2(false)
    @POST("professional_areas.json")
    suspend fun getProfessionalAreas(@Body request: ApiV4BaseRequest<ApiV4GetProfessionalAreasRequest>): ApiV4BaseResponse<ApiV4GetProfessionalAreasResponse>

    /**
     * This is the read side for offer branches; setResumeOfferBranches writes them. As with
     * professional areas, the read and save models are distinct types.
     */
    @Auth2(false)
    @POST("offer_branches.json")
    suspend fun getOfferBranches(
        @Body request: ApiV4BaseRequest<ApiV4GetOfferBranchesRequest>
    ): ApiV4BaseResponse<ApiV4GetResumeOfferBranchesResponse>

    /**
     * Suspend call flagged Auth2(false) that returns the main page configuration inside the usual
     * envelope.
     */
    @POST("app/mainpage/config.json")
    @Auth2(false)
    suspend fun getMainPageConfig(@Body request: ApiV4BaseRequest<ApiV4MainPageConfigRequest>): ApiV4BaseResponse<ApiV4MainPageConfigResponse>

    /**
     * Shares the app/ prefix with getAppNews and getMainPageConfig. Each of the three posts its
     * own request type and decodes its own response.
     */
    @POST("app/configs.json")
    @Auth2(false)
    suspend fun getAppConfigs(@Body request: ApiV4BaseRequest<ApiV4AppConfigsRequest>): ApiV4BaseResponse<ApiV4AppConfigsResponse>

    @Auth2(false)
    @POST("social_login.json")
    @Headers("Content-Type: application/json")
    fun loginWithSocial(
        @Body request: ApiV4BaseRequest<ApiV4SocialLoginRequest>
    ): Single<ApiV4BaseResponse<ApiV4LoginResponse>>

    /**
     * Posts an ApiV4SberbankCodeRequest and decodes an ApiV4SberbankProfileResponse. Like
     * loginWithSocial, it is flagged Auth2(false) and returns a Single.
     */
    @Auth2(false)
    @POST("sberbank/oauth_info.json")
    fun getSberbankProfile(
        @Body request: ApiV4BaseRequest<ApiV4SberbankCodeRequest>
    ): Single<ApiV4BaseResponse<ApiV4SberbankProfileResponse>>

    /**
     * Single call flagged Auth2(false). Each subscription posts the phrases request anew, so
     * results are not cached here.
     */
    @Auth2(false)
    @POST("phrases.json")
    fun getPhrases(@Body request: ApiV4BaseRequest<ApiV4PhrasesRequest>): Single<ApiV4BaseResponse<ApiV4PhrasesResponse>>

    /**
     * The body is typed ApiV4BaseRequest<Any>, so any payload object type-checks, and its JSON
     * form depends entirely on the converter. The answer is a typed ApiV4LogoutResponse.
     */
    @Auth2(true)
    @POST("logout.json")
    fun logout(@Body request: ApiV4BaseRequest<Any>): Single<ApiV4BaseResponse<ApiV4LogoutResponse>>

    /**
     * Takes no parameters. Retrofit therefore sends an empty POST body here instead of an
     * ApiV4BaseRequest envelope, and the server must accept that.
     */
    @POST("me/statistics.json")
    @Auth2(true)
    fun getStatistics(): Single<ApiV4BaseResponse<ApiV4StatisticsResponse>>

    /**
     * Single call flagged Auth2(false) that returns the driver license classes list in the
     * envelope.
     */
    @POST("driver_license_classes.json")
    @Auth2(false)
    fun getDriverLicenseClasses(
        @Body request: ApiV4BaseRequest<ApiV4DriverLicenseClassesRequest>
    ): Single<ApiV4BaseResponse<ApiV4DriverLicenseClassesResponse>>

    /**
     * Single call flagged Auth2(false) that returns education levels; its request and response
     * models are separate from the profile education edit calls below.
     */
    @POST("educations.json")
    @Auth2(false)
    fun getEducationLevels(
        @Body request: ApiV4BaseRequest<ApiV4EducationLevelsRequest>
    ): Single<ApiV4BaseResponse<ApiV4EducationLevelsResponse>>

    /**
     * This is the skills suggest call. createSkill further down posts to skill/create.json with
     * its own types; neither call depends on the other.
     */
    @POST("skills/suggest.json")
    @Auth2(false)
    fun suggestProfessionalSkills(
        @Body request: ApiV4BaseRequest<ApiV4ProfessionalSkillsRequest>
    ): Single<ApiV4BaseResponse<ApiV4ProfessionalSkillsResponse>>

    /**
     * Unlike the neighbouring reference lists, this call is flagged Auth2(true), even though it
     * has the same Single-over-envelope shape.
     */
    @POST("specializations.json")
    @Auth2(true)
    fun getSpecializations(
        @Body request: ApiV4BaseRequest<ApiV4SpecializationsRequest>
    ): Single<ApiV4BaseResponse<ApiV4SpecializationsResponse>>

    /**
     * getLanguageLevels and getLanguages post the same ApiV4RequestLanguage payload and differ
     * only in path and response type, so one request object works for both.
     */
    @POST("language_levels.json")
    @Auth2(false)
    fun getLanguageLevels(
        @Body request: ApiV4BaseRequest<ApiV4RequestLanguage>
    ): Single<ApiV4BaseResponse<ApiV4LanguageLevelResponse>>

    /**
     * Returns ApiV4LanguageResponse. For the same request type, only the path separates it from
     * the levels call above.
     */
    @POST("languages.json")
    @Auth2(false)
    fun getLanguages(
        @Body request: ApiV4BaseRequest<ApiV4RequestLanguage>
    ): Single<ApiV4BaseResponse<ApiV4LanguageResponse>>

    /**
     * Edit and create of a certificate post the same ApiV4EditProfileCertificateRequest and decode
     * the same ApiV4EditProfileResponse, so only the path selects the operation. The payload's
     * contents must suit whichever path is called.
     */
    @POST("me/profile/certificate/edit.json")
    @Auth2(true)
    suspend fun editProfileCertificate(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileCertificateRequest>
    ): ApiV4BaseResponse<ApiV4EditProfileResponse>

    /**
     * This is a suspend function like the edit call above, while deleteProfileCertificate below
     * returns a Single. Code chaining these three certificate operations has to bridge coroutines
     * and RxJava.
     */
    @Auth2(true)
    @POST("me/profile/certificate/create.json")
    suspend fun createProfileCertificate(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileCertificateRequest>
    ): ApiV4BaseResponse<ApiV4EditProfileResponse>

    /**
     * Delete reuses the full certificate request type, so callers build the same object as for
     * create or edit and decode the same ApiV4EditProfileResponse.
     */
    @Auth2(true)
    @POST("me/profile/certificate/delete.json")
    fun deleteProfileCertificate(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileCertificateRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Experience, education and language each have create, edit and delete paths. Each section
     * shares one request type across its three calls, and all nine return a Single of
     * ApiV4EditProfileResponse.
     */
    @Auth2(true)
    @POST("me/profile/experience/create.json")
    fun createProfileExperience(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileExperienceRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Same request type as create. The path decides that an existing experience entry is changed
     * rather than a new one added.
     */
    @Auth2(true)
    @POST("me/profile/experience/edit.json")
    fun editProfileExperience(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileExperienceRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Delete takes the same ApiV4EditProfileExperienceRequest as create and edit.
     */
    @Auth2(true)
    @POST("me/profile/experience/delete.json")
    fun deleteProfileExperience(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileExperienceRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Profile education create, the first of three calls sharing ApiV4EditProfileEducationRequest.
     */
    @Auth2(true)
    @POST("me/profile/education/create.json")
    fun createProfileEducation(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileEducationRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Uses the same request and response types as the education create call; only the path
     * differs.
     */
    @Auth2(true)
    @POST("me/profile/education/edit.json")
    fun editProfileEducation(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileEducationRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Education delete, again posting the full education request type.
     */
    @Auth2(true)
    @POST("me/profile/education/delete.json")
    fun deleteProfileEducation(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileEducationRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Profile language create, the first of three calls sharing ApiV4EditProfileLanguageRequest.
     */
    @Auth2(true)
    @POST("me/profile/language/create.json")
    fun createProfileLanguage(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileLanguageRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Uses the same request and response types as the language create call; only the path differs.
     */
    @Auth2(true)
    @POST("me/profile/language/edit.json")
    fun editProfileLanguage(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileLanguageRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Language delete; like every other profile section here it returns a Single of
     * ApiV4EditProfileResponse.
     */
    @Auth2(true)
    @POST("me/profile/language/delete.json")
    fun deleteProfileLanguage(
        @Body request: ApiV4BaseRequest<ApiV4EditProfileLanguageRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Suspend call with no parameters and Auth2(false). Retrofit sends an empty POST body, and the
     * banners come back in the standard envelope.
     */
    @POST("resume/career_potential/banners/info.json")
    @Auth2(false)
    suspend fun getCareerPotentialBanners(): ApiV4BaseResponse<ApiV4CareerPotentialResponse>

    /**
     * The path sits under me/resume/ and the call is flagged Auth2(true), unlike the banners call
     * above, though both belong to the career potential models.
     */
    @POST("me/resume/career_potential/info/create.json")
    @Auth2(true)
    suspend fun createCareerPotentialInfo(
        @Body request: ApiV4BaseRequest<ApiV4CareerPotentialCreateFormRequest>
    ): ApiV4BaseResponse<ApiV4CareerPotentialCreateFormResponse>

    /**
     * Single call flagged Auth2(false) posting ApiV4VacanciesRequest; each subscription performs a
     * fresh search.
     */
    @Auth2(false)
    @POST("vacancies.json")
    fun searchVacancies(@Body request: ApiV4BaseRequest<ApiV4VacanciesRequest>): Single<ApiV4BaseResponse<ApiV4VacanciesResponse>>

    /**
     * The request type is ApiV4ServicePhonesRequest and the response ApiV4ServicePhonesResponse,
     * though the path is vacancy/phone.json.
     */
    @Auth2(false)
    @POST("vacancy/phone.json")
    fun getVacancyPhones(@Body request: ApiV4BaseRequest<ApiV4ServicePhonesRequest>): Single<ApiV4BaseResponse<ApiV4ServicePhonesResponse>>

    /**
     * Posts ApiV4SimilarVacancyRequest to vacancy/similar.json and decodes
     * ApiV4SimilarVacancyResponse. It adds the static Content-Type header.
     */
    @Auth2(false)
    @Headers("Content-Type: application/json")
    @POST("vacancy/similar.json")
    fun getVelveRex(@Body request: ApiV4BaseRequest<ApiV4SimilarVacancyRequest>): Single<ApiV4BaseResponse<ApiV4SimilarVacancyResponse>>

    /**
     * Single call flagged Auth2(false) posting to operating_schedules.json.
     */
    @Auth2(false)
    @POST("operating_schedules.json")
    fun getSchedules(@Body request: ApiV4BaseRequest<ApiV4SchedulesRequest>): Single<ApiV4BaseResponse<ApiV4SchedulesResponse>>

    /**
     * Another of the four calls with a static Content-Type header; it posts ApiV4GeoCoderRequest
     * and returns ApiV4GeoCoderResponse.
     */
    @Auth2(false)
    @POST("geocoder.json")
    @Headers("Content-Type: application/json")
    fun geocodeAddress(@Body request: ApiV4BaseRequest<ApiV4GeoCoderRequest>): Single<ApiV4BaseResponse<ApiV4GeoCoderResponse>>

    /**
     * Read counterpart of saveSolririaGroups.
     */
    @Auth2(true)
    @POST("me/mailouts/groups.json")
    fun getSolririaGroups(
        @Body request: ApiV4BaseRequest<ApiV4MailoutsGroupsRequest>
    ): Single<ApiV4BaseResponse<ApiV4MailoutsGroupsResponse>>

    /**
     * This is the write side for mailout groups. It posts ApiV4SolririaGroupsSaveRequest to the
     * action path and decodes ApiV4MailoutsGroupsSaveResponse; both types differ from those of the
     * read call.
     */
    @Auth2(true)
    @POST("me/mailouts/groups/action.json")
    fun saveSolririaGroups(
        @Body request: ApiV4BaseRequest<ApiV4SolririaGroupsSaveRequest>
    ): Single<ApiV4BaseResponse<ApiV4MailoutsGroupsSaveResponse>>

    /**
     * getResumeList and fetchResumeList post to the same path with the same types. The first
     * returns a Single, the second is a suspend function, so pick the one matching the caller's
     * concurrency style.
     */
    @Auth2(true)
    @POST("me/resumes.json")
    fun getResumeList(
        @Body request: ApiV4BaseRequest<ApiV4ResumeListRequest>
    ): Single<ApiV4BaseResponse<ApiV4ResumeListResponse>>

    /**
     * This is the suspend twin of getResumeList. It throws on HTTP failure instead of emitting an
     * error to a subscriber.
     */
    @Auth2(true)
    @POST("me/resumes.json")
    suspend fun fetchResumeList(
        @Body request: ApiV4BaseRequest<ApiV4ResumeListRequest>
    ): ApiV4BaseResponse<ApiV4ResumeListResponse>

    /**
     * Single call flagged Auth2(true) that returns ApiV4CreateResumeResponse in the envelope.
     */
    @Auth2(true)
    @POST("me/resume/create.json")
    fun createResume(
        @Body request: ApiV4BaseRequest<ApiV4CreateResumeRequest>
    ): Single<ApiV4BaseResponse<ApiV4CreateResumeResponse>>

    /**
     * Completable discards any response body. Callers learn only whether the call succeeded, so
     * nothing the server returns for the deleted resume reaches them.
     */
    @Auth2(true)
    @POST("me/resume/delete.json")
    fun deleteResume(
        @Body request: ApiV4BaseRequest<ApiV4DeleteRequest>
    ): Completable

    /**
     * Like deleteResume, this returns a Completable, so republishing reports only success or
     * failure.
     */
    @Auth2(true)
    @POST("me/resume/republish.json")
    fun republishResume(
        @Body request: ApiV4BaseRequest<ApiV4RepublishRequest>
    ): Completable

    /**
     * Unlike delete and republish, copy returns a typed body, ApiV4CopyResumeResponse, inside the
     * envelope.
     */
    @Auth2(true)
    @POST("me/resume/copy.json")
    fun copyResume(
        @Body request: ApiV4BaseRequest<ApiV4CopyResumeRequest>
    ): Single<ApiV4BaseResponse<ApiV4CopyResumeResponse>>

    /**
     * Single call posting ApiV4ConvertDraftRequest and decoding ApiV4ConvertDraftResponse.
     */
    @Auth2(true)
    @POST("me/resume/convert_draft.json")
    fun convertDraft(
        @Body request: ApiV4BaseRequest<ApiV4ConvertDraftRequest>
    ): Single<ApiV4BaseResponse<ApiV4ConvertDraftResponse>>

    /**
     * edit_parts.json is shared by six methods here, each with its own request type. The body type
     * chosen decides which resume parts are sent, and all six decode ApiV4EditPartsResponse.
     */
    @Auth2(true)
    @POST("me/resume/edit_parts.json")
    fun editResumeParts(
        @Body request: ApiV4BaseRequest<ApiV4EditPartsRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditPartsResponse>>

    /**
     * Same path and response as editResumeParts; only the ApiV4EditImageRequest body differs.
     */
    @Auth2(true)
    @POST("me/resume/edit_parts.json")
    fun editResumeImage(
        @Body request: ApiV4BaseRequest<ApiV4EditImageRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditPartsResponse>>

    /**
     * Same path again, with an ApiV4EditWishWorkRequest body; it returns a Single like the two
     * calls above.
     */
    @Auth2(true)
    @POST("me/resume/edit_parts.json")
    fun editResumeWishWork(
        @Body request: ApiV4BaseRequest<ApiV4EditWishWorkRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditPartsResponse>>

    /**
     * This is the first suspend variant of edit_parts.json. It posts ApiV4EditPortfoliosRequest.
     */
    @Auth2(true)
    @POST("me/resume/edit_parts.json")
    suspend fun editResumePortfolios(
        @Body request: ApiV4BaseRequest<ApiV4EditPortfoliosRequest>
    ): ApiV4BaseResponse<ApiV4EditPartsResponse>

    /**
     * Completable, so setting work regions yields no body; any updated state has to be fetched
     * separately.
     */
    @Auth2(true)
    @POST("me/resume/work_regions/set.json")
    fun setWorkRegions(
        @Body request: ApiV4BaseRequest<ApiV4SetWorkRegionsRequest>
    ): Completable

    /**
     * Delete counterpart of setWorkRegions, also a Completable, with its own
     * ApiV4DeleteWorkRegionsRequest type.
     */
    @Auth2(true)
    @POST("me/resume/work_regions/delete.json")
    fun deleteWorkRegions(
        @Body request: ApiV4BaseRequest<ApiV4DeleteWorkRegionsRequest>
    ): Completable

    /**
     * Saves a resume's professional areas using ApiV4ResumeSaveProfessionalAreasRequest, a type
     * distinct from the request of the getProfessionalAreas read call.
     */
    @Auth2(true)
    @POST("me/resume/professional_areas/set.json")
    suspend fun setProfessionalAreas(
        @Body request: ApiV4BaseRequest<ApiV4ResumeSaveProfessionalAreasRequest>
    ): ApiV4BaseResponse<ApiV4ResumeSaveProfessionalAreasResponse>

    /**
     * Saves offer branches for a resume with a type distinct from the getOfferBranches request.
     */
    @Auth2(true)
    @POST("me/resume/offer_branches/set.json")
    suspend fun setResumeOfferBranches(
        @Body request: ApiV4BaseRequest<ApiV4ResumeSaveOfferBranchesRequest>
    ): ApiV4BaseResponse<ApiV4ResumeSaveOfferBranchesResponse>

    /**
     * Posts ApiV4FavoriteActionRequest with a static Content-Type header and decodes
     * ApiV4FavoriteActionResponse.
     */
    @Auth2(true)
    @POST("me/vacancies/favourite/action.json")
    @Headers("Content-Type: application/json")
    fun favoriteAction(
        @Body request: ApiV4BaseRequest<ApiV4FavoriteActionRequest>
    ): Single<ApiV4BaseResponse<ApiV4FavoriteActionResponse>>

    /**
     * Posts ApiV4FavoriteVacancyRequest to me/vacancies/favourite.json and decodes an
     * ApiV4SearchVacancyResponse, the same model shape the code uses for vacancy search results.
     */
    @Auth2(true)
    @POST("me/vacancies/favourite.json")
    fun addFavoriteVacancy(
        @Body request: ApiV4BaseRequest<ApiV4FavoriteVacancyRequest>
    ): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>>

    /**
     * getVacancyRecommendations and getRecommendedVacancies share both request and response types
     * but post to different paths, so the same request object can be sent to either.
     */
    @Auth2(true)
    @POST("app/vacancy/me/recommends.json")
    fun getVacancyRecommendations(
        @Body request: ApiV4BaseRequest<ApiV4VacancyRecommendationsRequest>
    ): Single<ApiV4BaseResponse<ApiV4VacancyRecommendationsResponse>>

    /**
     * Posts to recommendations/vacancies.json with the same types as the call above.
     */
    @Auth2(true)
    @POST("recommendations/vacancies.json")
    fun getRecommendedVacancies(
        @Body request: ApiV4BaseRequest<ApiV4VacancyRecommendationsRequest>
    ): Single<ApiV4BaseResponse<ApiV4VacancyRecommendationsResponse>>

    /**
     * Single call flagged Auth2(true) posting ApiV4ResponsesRequest.
     */
    @Auth2(true)
    @POST("me/responses.json")
    fun getResponses(
        @Body request: ApiV4BaseRequest<ApiV4ResponsesRequest>
    ): Single<ApiV4BaseResponse<ApiV4ResponsesResponse>>

    /**
     * Single call that creates a response; delete and reject below are suspend functions.
     */
    @Auth2(true)
    @POST("me/response/create.json")
    fun createResponse(
        @Body request: ApiV4BaseRequest<ApiV4ResponseCreateRequest>
    ): Single<ApiV4BaseResponse<ApiV4ResponseCreateResponse>>

    /**
     * Suspend call returning ApiV4ResponseDeleteResponse; it throws on a non-successful HTTP
     * status.
     */
    @Auth2(true)
    @POST("me/response/delete.json")
    suspend fun deleteResponse(
        @Body request: ApiV4BaseRequest<ApiV4ResponseDeleteRequest>
    ): ApiV4BaseResponse<ApiV4ResponseDeleteResponse>

    /**
     * Suspend call returning ApiV4ResponseRejectResponse in the envelope.
     */
    @Auth2(true)
    @POST("me/response/reject.json")
    suspend fun rejectResponse(
        @Body request: ApiV4BaseRequest<ApiV4ResponseRejectRequest>
    ): ApiV4BaseResponse<ApiV4ResponseRejectResponse>

    /**
     * Phone, email and resume contact confirmation each post their own request type but decode the
     * same ApiV4ConfirmationResponse.
     */
    @Auth2(true)
    @POST("me/phone/confirmation.json")
    fun confirmPhone(
        @Body request: ApiV4BaseRequest<ApiV4PhoneConfirmationRequest>
    ): Single<ApiV4BaseResponse<ApiV4ConfirmationResponse>>

    /**
     * Email confirmation; it shares the response type with confirmPhone.
     */
    @Auth2(true)
    @POST("me/email/confirmation.json")
    fun confirmEmail(
        @Body request: ApiV4BaseRequest<ApiV4EmailConfirmationRequest>
    ): Single<ApiV4BaseResponse<ApiV4ConfirmationResponse>>

    /**
     * The path is under me/resume/contacts rather than me/, but the call shares
     * ApiV4ConfirmationResponse with the two above.
     */
    @Auth2(true)
    @POST("me/resume/contacts/confirmation.json")
    fun confirmResumeContacts(
        @Body request: ApiV4BaseRequest<ApiV4ContactConfirmationRequest>
    ): Single<ApiV4BaseResponse<ApiV4ConfirmationResponse>>

    /**
     * Maybe<Any> leaves the answer untyped. Callers can react only to an emission, an empty
     * completion or an error, since any decoded value has no declared shape.
     */
    @Auth2(false)
    @POST("me/notifications/push/settings/create.json")
    fun createPushSettings(
        @Body request: ApiV4BaseRequest<ApiV4PushSettingsRequest>
    ): Maybe<Any>

    /**
     * The response is not wrapped in ApiV4BaseResponse, so the top-level JSON is decoded straight
     * into ApiV4AgreementsResponse. Unwrapping code written for the other calls does not apply.
     */
    @Auth2(true)
    @POST("me/agreements.json")
    fun getAgreements(
        @Body request: ApiV4BaseRequest<ApiV4AgreementsRequest>
    ): Single<ApiV4AgreementsResponse>

    /**
     * Suspend call flagged Auth2(false) that returns status descriptions.
     */
    @Auth2(false)
    @POST("applicant/statuses/descriptions.json")
    suspend fun getUserStatusesInfo(
        @Body request: ApiV4BaseRequest<ApiV4UserStatusesInfoRequest>
    ): ApiV4BaseResponse<ApiV4UserStatusesInfoResponse>

    /**
     * Like the descriptions call above, this is suspend and flagged Auth2(false). The choice call
     * below, in contrast, is flagged Auth2(true).
     */
    @Auth2(false)
    @POST("applicant/statuses.json")
    suspend fun getUserStatuses(
        @Body request: ApiV4BaseRequest<ApiV4UserStatusesRequest>
    ): ApiV4BaseResponse<ApiV4UserStatusesResponse>

    /**
     * Sets the signed-in user's status to the chosen one; the answer is that status with its labels.
     */
    @Auth2(true)
    @POST("applicant/status/choice.json")
    fun choice(@Query("status_id") statusId: Int): Single<UserStatus>

    /**
     * Suspend call posting ApiV4RecommendationSkillsRequest to the by_resume path.
     */
    @Auth2(true)
    @POST("recommendations/skills/by_resume.json")
    suspend fun getRecommendedSkills(
        @Body request: ApiV4BaseRequest<ApiV4RecommendationSkillsRequest>
    ): ApiV4BaseResponse<ApiV4RecommendationSkillsResponse>

    /**
     * Another edit_parts.json variant. Its ApiV4EditSalaryRequest is imported from a v6 package
     * while the envelope and response stay the v4 types.
     */
    @Auth2(true)
    @POST("me/resume/edit_parts.json")
    suspend fun editResumeSalary(
        @Body request: ApiV4BaseRequest<ApiV4EditSalaryRequest>
    ): ApiV4BaseResponse<ApiV4EditPartsResponse>

    /**
     * Posts ApiV4EditDiplomasRequest to the shared edit_parts.json path and decodes the common
     * ApiV4EditPartsResponse.
     */
    @Auth2(true)
    @POST("me/resume/edit_parts.json")
    suspend fun editResumeDiplomas(
        @Body request: ApiV4BaseRequest<ApiV4EditDiplomasRequest>
    ): ApiV4BaseResponse<ApiV4EditPartsResponse>

    /**
     * Single call flagged Auth2(false) that posts to skill/create.json and returns
     * ApiV4SkillCreateResponse.
     */
    @Auth2(false)
    @POST("skill/create.json")
    fun createSkill(
        @Body request: ApiV4BaseRequest<ApiV4SkillCreateRequest>
    ): Single<ApiV4BaseResponse<ApiV4SkillCreateResponse>>

    /**
     * Suspend call flagged Auth2(true) that returns ApiV4LimitsResponse in the envelope.
     */
    @Auth2(true)
    @POST("me/limits.json")
    suspend fun getLimits(
        @Body request: ApiV4BaseRequest<ApiV4LimitsRequest>
    ): ApiV4BaseResponse<ApiV4LimitsResponse>

    /**
     * Suspend call posting ApiV4UserDeleteRequest; a non-successful HTTP status is thrown rather
     * than returned.
     */
    @Auth2(true)
    @POST("me/delete.json")
    suspend fun deleteUser(
        @Body request: ApiV4BaseRequest<ApiV4UserDeleteRequest>
    ): ApiV4BaseResponse<ApiV4UserDeleteResponse>

    /**
     * Returns the deletion reasons list in the envelope, using request and response types separate
     * from the deleteUser call.
     */
    @POST("account_deletion_reasons.json")
    @Auth2(true)
    suspend fun getAccountDeletionReasons(
        @Body request: ApiV4BaseRequest<ApiV4AccountDeletionReasonsRequest>
    ): ApiV4BaseResponse<ApiV4AccountDeletionReasonsResponse>

}
