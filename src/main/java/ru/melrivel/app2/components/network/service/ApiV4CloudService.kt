/*
 * Declares the app's HTTP API for Retrofit to implement at runtime, with RxJava return types, so
 * each call is lazy: nothing goes over the network until the returned Single or Completable is
 * subscribed, and every new subscription sends the request again. Except getAuthDataYandex and
 * statistics, each method POSTs a JSON body wrapped in ApiV4BaseRequest<T> to a path relative to
 * the Retrofit base URL. Replies either decode into ApiV4BaseResponse<R> or, for Completable
 * methods, are read only for their HTTP status. Several paths are shared by more than one method,
 * so those calls differ only in the body they send and the model used to parse the reply.
 * ApiXAuthorization just tags methods for whatever reads that annotation. The interface itself
 * adds no credentials except the explicit Authorization header parameter of getAuthDataYandex.
 */
package ru.melrivel.app2.components.network.service

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

import ru.melrivel.app2.components.network.annotations.ApiXAuthorization
import ru.melrivel.app2.components.network.apimodel.sociallogin.YandexUserDataResponse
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
import ru.melrivel.app2.components.network.apimodel.v4.phrases.ApiV4PhrasesRequest
import ru.melrivel.app2.components.network.apimodel.v4.phrases.ApiV4PhrasesResponse
import ru.melrivel.app2.components.network.apimodel.v4.professional.skills.ApiV4ProfessionalSkillsRequest
import ru.melrivel.app2.components.network.apimodel.v4.professional.skills.ApiV4ProfessionalSkillsResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4DetectRegionRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4LoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4PopularWorkAreasRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionSalariesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4RegisterRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SberbankCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SimilarVacancyRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4StoriesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacancyRecommendationsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4RequestCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4VerifyCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteVacancyRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.password.ApiV4CreatePassword
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4PopularProfessionRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppSettingsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LogoutResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4PopularProfessionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4PopularWorkAreasResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionSalariesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4RegisterResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SberbankProfileResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4StatisticsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4StoriesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacancyRecommendationsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VerifyCodeResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4ResponsesResponse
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
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.wizard.step1.ApiV4WizardResumeStep1Request
import ru.melrivel.app2.components.network.apimodel.v4.resume.wizard.step1.ApiV4WizardResumeStep1Response
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4SchedulesRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4SchedulesResponse
import ru.melrivel.app2.components.network.apimodel.v4.skill.create.ApiV4SkillCreateRequest
import ru.melrivel.app2.components.network.apimodel.v4.skill.create.ApiV4SkillCreateResponse
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User

interface ApiV4CloudService {
    /**
     * The empty companion object gives code a receiver for extension functions declared on
     * ApiV4CloudService.Companion, so those can be called as ApiV4CloudService.name(...) without
     * an instance.
     */
    companion object

    /**
     * Shares login/code.json with verifyCode, so the server can tell the two apart only by the
     * body. The Unit payload means callers can act only on the envelope. The static Content-Type
     * header replaces the media type the body converter would report; methods without it send
     * whatever the converter sets.
     */
    @POST("login/code.json")
    @Headers("Content-Type: application/json")
    fun requestCode(@Body request: ApiV4BaseRequest<ApiV4RequestCodeRequest>): Single<ApiV4BaseResponse<Unit>>


    /**
     * Same URL, verb and header as requestCode. Keep the two request models distinguishable by
     * content, because the server receives nothing else that separates them.
     */
    @POST("login/code.json")
    @Headers("Content-Type: application/json")
    fun verifyCode(@Body request: ApiV4BaseRequest<ApiV4VerifyCodeRequest>): Single<ApiV4BaseResponse<ApiV4VerifyCodeResponse>>

    /**
     * Returns the same ApiV4LoginResponse model as socialLogin, so both sign-in paths can feed one
     * downstream handler.
     */
    @POST("login.json")
    @Headers("Content-Type: application/json")
    fun login(@Body request: ApiV4BaseRequest<ApiV4LoginRequest>): Single<ApiV4BaseResponse<ApiV4LoginResponse>>

    /**
     * Unauthenticated POST that wraps ApiV4RegisterRequest and parses ApiV4RegisterResponse.
     */
    @POST("register.json")
    @Headers("Content-Type: application/json")
    fun register(@Body request: ApiV4BaseRequest<ApiV4RegisterRequest>): Single<ApiV4BaseResponse<ApiV4RegisterResponse>>

    /**
     * The ApiV4BaseRequest<Any> parameter accepts any payload type, so the compiler cannot check
     * what the caller puts in it. Unlike login, no Content-Type override is declared.
     */
    @POST("logout.json")
    @ApiXAuthorization(required = true)
    fun logout(@Body request: ApiV4BaseRequest<Any>): Single<ApiV4BaseResponse<ApiV4LogoutResponse>>

    /**
     * Untagged by ApiXAuthorization, like most lookup and reference-data calls below.
     */
    @POST("app/settings.json")
    fun getAppSettings(@Body request: ApiV4BaseRequest<ApiV4AppSettingsRequest>): Single<ApiV4BaseResponse<ApiV4AppSettingsResponse>>

    /**
     * The payload decodes directly into ApiV4Region rather than into a dedicated response wrapper.
     */
    @POST("region/detect.json")
    fun getRegionBySubDomain(@Body request: ApiV4BaseRequest<ApiV4DetectRegionRequest>): Single<ApiV4BaseResponse<ApiV4Region>>

    @POST("settings.json")
    fun getSettings(@Body request: ApiV4BaseRequest<ApiV4SettingsRequest>): Single<ApiV4BaseResponse<ApiV4SettingsResponse>>

    /**
     * Shares work_areas/popular.json with getPopularProfessions. The two send different request
     * models and parse the reply into different models, so a change to the server reply can affect
     * both.
     */
    @POST("work_areas/popular.json")
    fun getPopularAreas(@Body request: ApiV4BaseRequest<ApiV4PopularWorkAreasRequest>): Single<ApiV4BaseResponse<ApiV4PopularWorkAreasResponse>>

    /**
     * Same endpoint as getPopularAreas, but it also forces the JSON Content-Type header, which
     * getPopularAreas does not.
     */
    @POST("work_areas/popular.json")
    @Headers("Content-Type: application/json")
    fun getPopularProfessions(@Body request: ApiV4BaseRequest<ApiV4PopularProfessionRequest>): Single<ApiV4BaseResponse<ApiV4PopularProfessionResponse>>

    /**
     * Untagged POST that wraps ApiV4StoriesRequest and parses ApiV4StoriesResponse.
     */
    @POST("work_areas/stories.json")
    fun getStories(@Body request: ApiV4BaseRequest<ApiV4StoriesRequest>): Single<ApiV4BaseResponse<ApiV4StoriesResponse>>

    /**
     * Suggestion lookups (companies, professions, skills) are all untagged POSTs of the same
     * envelope shape. They differ only in path and in the request and response models.
     */
    @POST("companies/suggest.json")
    fun companySuggester(@Body request: ApiV4BaseRequest<ApiV4CompanySuggesterRequest>): Single<ApiV4BaseResponse<ApiV4CompanySuggesterResponse>>

    @POST("professions/suggest.json")
    fun getProfessionSuggest(@Body request: ApiV4BaseRequest<ApiV4ProfessionRequest>): Single<ApiV4BaseResponse<ApiV4ProfessionResponse>>

    @POST("skills/suggest.json")
    fun getProfessionalSkillsSuggest(@Body request: ApiV4BaseRequest<ApiV4ProfessionalSkillsRequest>): Single<ApiV4BaseResponse<ApiV4ProfessionalSkillsResponse>>

    /**
     * Posts to skill/create.json, a singular path distinct from the skills/suggest.json lookup
     * above.
     */
    @POST("skill/create.json")
    fun createSkill(@Body request: ApiV4BaseRequest<ApiV4SkillCreateRequest>): Single<ApiV4BaseResponse<ApiV4SkillCreateResponse>>

    @Headers("Content-Type: application/json")
    @POST("vacancies/search.json")
    @ApiXAuthorization
    fun search(@Body request: ApiV4BaseRequest<ApiV4SearchRequest>): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>>

    /**
     * Untagged POST to vacancy/phone.json that parses ApiV4ServicePhonesResponse.
     */
    @POST("vacancy/phone.json")
    fun getServicePhoneNumbers(@Body request: ApiV4BaseRequest<ApiV4ServicePhonesRequest>): Single<ApiV4BaseResponse<ApiV4ServicePhonesResponse>>

    /**
     * Exchanges the code in ApiV4SberbankCodeRequest for profile data on oauth_info.json through
     * the same envelope as every other API call.
     */
    @POST("sberbank/oauth_info.json")
    fun loadSberbankProfile(@Body request: ApiV4BaseRequest<ApiV4SberbankCodeRequest>): Single<ApiV4BaseResponse<ApiV4SberbankProfileResponse>>

    /**
     * The default url is absolute, so Retrofit ignores the base URL and calls that external host
     * with GET. The reply is parsed straight into YandexUserDataResponse, without the
     * ApiV4BaseResponse envelope. Kotlin callers get the default through generated code, and
     * because the later authorization parameter has no default, they must pass it by name, e.g.
     * getAuthDataYandex(authorization = value). Java callers must pass both arguments.
     */
    @Headers("Content-Type: application/json")
    @GET
    fun getAuthDataYandex(
        @Url url: String = "https://login.yandex.ru/info?format=json&with_openid_identity=false",
        @Header("Authorization") authorization: String
    ): Single<YandexUserDataResponse>

    /**
     * Returns ApiV4LoginResponse, the same result model as login.
     */
    @POST("social_login.json")
    @Headers("Content-Type: application/json")
    fun socialLogin(@Body request: ApiV4BaseRequest<ApiV4SocialLoginRequest>): Single<ApiV4BaseResponse<ApiV4LoginResponse>>

    /**
     * Uses the same ApiV4RequestLanguage request model as getLanguages. Only the path and response
     * model differ.
     */
    @POST("language_levels.json")
    fun getLanguageLevels(@Body request: ApiV4BaseRequest<ApiV4RequestLanguage>): Single<ApiV4BaseResponse<ApiV4LanguageLevelResponse>>

    /**
     * Untagged POST to languages.json that parses ApiV4LanguageResponse.
     */
    @POST("languages.json")
    fun getLanguages(@Body request: ApiV4BaseRequest<ApiV4RequestLanguage>): Single<ApiV4BaseResponse<ApiV4LanguageResponse>>

    /**
     * Forces the JSON Content-Type header, like search and userGetMe.
     */
    @Headers("Content-Type: application/json")
    @POST("geocoder.json")
    fun geoCoder(@Body request: ApiV4BaseRequest<ApiV4GeoCoderRequest>): Single<ApiV4BaseResponse<ApiV4GeoCoderResponse>>

    /**
     * Reference lists (driver licence classes, schedules, education levels) use untagged POSTs
     * with their own request and response models.
     */
    @POST("driver_license_classes.json")
    fun getDriverLicenseClasses(@Body request: ApiV4BaseRequest<ApiV4DriverLicenseClassesRequest>): Single<ApiV4BaseResponse<ApiV4DriverLicenseClassesResponse>>

    /**
     * Untagged POST to operating_schedules.json that parses ApiV4SchedulesResponse.
     */
    @POST("operating_schedules.json")
    fun getOperatingSchedules(@Body request: ApiV4BaseRequest<ApiV4SchedulesRequest>): Single<ApiV4BaseResponse<ApiV4SchedulesResponse>>

    /**
     * Untagged POST to educations.json that parses ApiV4EducationLevelsResponse.
     */
    @POST("educations.json")
    fun getEducationLevels(@Body request: ApiV4BaseRequest<ApiV4EducationLevelsRequest>): Single<ApiV4BaseResponse<ApiV4EducationLevelsResponse>>

    @POST("me/resume/wizard/step1.json")
    @ApiXAuthorization(required = true)
    fun wizardResumeStep1(@Body request: ApiV4BaseRequest<ApiV4WizardResumeStep1Request>): Single<ApiV4BaseResponse<ApiV4WizardResumeStep1Response>>

    /**
     * Tagged required = true. Sends ApiV4CreateResumeRequest and parses ApiV4CreateResumeResponse.
     */
    @POST("me/resume/create.json")
    @ApiXAuthorization(required = true)
    fun createResume(@Body request: ApiV4BaseRequest<ApiV4CreateResumeRequest>): Single<ApiV4BaseResponse<ApiV4CreateResumeResponse>>

    /**
     * First of four methods that POST to me/resume/edit_parts.json and parse
     * ApiV4EditPartsResponse. Each sends its own request model, so the body alone decides what the
     * server edits.
     */
    @POST("me/resume/edit_parts.json")
    @ApiXAuthorization(required = true)
    fun resumeEditParts(@Body request: ApiV4BaseRequest<ApiV4EditPartsRequest>): Single<ApiV4BaseResponse<ApiV4EditPartsResponse>>

    /**
     * Same endpoint and response model as resumeEditParts, with ApiV4EditImageRequest as the body.
     */
    @POST("me/resume/edit_parts.json")
    @ApiXAuthorization(required = true)
    fun resumeEditImage(@Body request: ApiV4BaseRequest<ApiV4EditImageRequest>): Single<ApiV4BaseResponse<ApiV4EditPartsResponse>>

    /**
     * Same endpoint and response model as resumeEditParts, with ApiV4EditPortfoliosRequest as the
     * body.
     */
    @POST("me/resume/edit_parts.json")
    @ApiXAuthorization(required = true)
    fun resumeEditPortfolios(@Body request: ApiV4BaseRequest<ApiV4EditPortfoliosRequest>): Single<ApiV4BaseResponse<ApiV4EditPartsResponse>>

    /**
     * Same endpoint and response model as resumeEditParts, with ApiV4EditDiplomasRequest as the
     * body.
     */
    @POST("me/resume/edit_parts.json")
    @ApiXAuthorization(required = true)
    fun resumeEditDiplomas(@Body request: ApiV4BaseRequest<ApiV4EditDiplomasRequest>): Single<ApiV4BaseResponse<ApiV4EditPartsResponse>>

    /**
     * As a Completable, the reply body is never decoded. The call completes on a 2xx status and
     * errors with an HttpException otherwise, so anything reported only inside a 2xx body does not
     * reach the subscriber.
     */
    @POST("me/resume/republish.json")
    @ApiXAuthorization(required = true)
    fun resumeRepublish(@Body request: ApiV4BaseRequest<ApiV4RepublishRequest>): Completable

    /**
     * Completable like resumeRepublish: success and failure come only from the HTTP status and
     * transport errors.
     */
    @POST("me/resume/delete.json")
    @ApiXAuthorization(required = true)
    fun resumeDelete(@Body request: ApiV4BaseRequest<ApiV4DeleteRequest>): Completable

    /**
     * Tagged required = true. Sends ApiV4ResponsesRequest and parses ApiV4ResponsesResponse.
     */
    @POST("me/responses.json")
    @ApiXAuthorization(required = true)
    fun getResponses(@Body request: ApiV4BaseRequest<ApiV4ResponsesRequest>): Single<ApiV4BaseResponse<ApiV4ResponsesResponse>>

    /**
     * Parses the payload directly into the ApiV4User model.
     */
    @Headers("Content-Type: application/json")
    @POST("me.json")
    @ApiXAuthorization(required = true)
    fun userGetMe(@Body request: ApiV4BaseRequest<ApiV4GetMeRequest>): Single<ApiV4BaseResponse<ApiV4User>>

    /**
     * Tagged required = true. Sends ApiV4EditProfileRequest and parses ApiV4EditProfileResponse.
     */
    @POST("me/profile/edit.json")
    @ApiXAuthorization(required = true)
    fun editProfile(@Body request: ApiV4BaseRequest<ApiV4EditProfileRequest>): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>

    /**
     * Despite the singular name, this posts to me/resumes.json and parses a list model,
     * ApiV4ResumeListResponse.
     */
    @POST("me/resumes.json")
    @ApiXAuthorization(required = true)
    fun getResume(@Body request: ApiV4BaseRequest<ApiV4ResumeListRequest>): Single<ApiV4BaseResponse<ApiV4ResumeListResponse>>

    /**
     * Tagged required = true. Sends ApiV4CopyResumeRequest and parses ApiV4CopyResumeResponse.
     */
    @POST("me/resume/copy.json")
    @ApiXAuthorization(required = true)
    fun copyResume(@Body request: ApiV4BaseRequest<ApiV4CopyResumeRequest>): Single<ApiV4BaseResponse<ApiV4CopyResumeResponse>>

    /**
     * Completable with the annotation's default required value and a forced JSON Content-Type.
     * Only the HTTP status reports the outcome.
     */
    @Headers("Content-Type: application/json")
    @POST("me/change_password.json")
    @ApiXAuthorization
    fun changePassword(@Body request: ApiV4BaseRequest<ApiV4CreatePassword>): Completable

    /**
     * Untagged, so it is sent without the ApiXAuthorization marker.
     */
    @POST("vacancy/recommendations.json")
    fun getVacancyRecommendations(@Body request: ApiV4BaseRequest<ApiV4VacancyRecommendationsRequest>): Single<ApiV4BaseResponse<ApiV4VacancyRecommendationsResponse>>

    /**
     * Posts an ApiV4SimilarVacancyRequest to vacancy/similar.json and parses
     * ApiV4SimilarVacancyResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("vacancy/similar.json")
    fun getVelveRex(@Body request: ApiV4BaseRequest<ApiV4SimilarVacancyRequest>): Single<ApiV4BaseResponse<ApiV4SimilarVacancyResponse>>

    /**
     * Posts an ApiV4ConvertDraftRequest to me/resume/convert_draft.json under required = true.
     */
    @POST("me/resume/convert_draft.json")
    @ApiXAuthorization(required = true)
    fun convertEvleRen(@Body request: ApiV4BaseRequest<ApiV4ConvertDraftRequest>): Single<ApiV4BaseResponse<ApiV4ConvertDraftResponse>>

    /**
     * Explicitly tagged required = false, unlike the untagged calls, so readers of the annotation
     * can tell it apart from both those and the required ones.
     */
    @POST("vacancies.json")
    @ApiXAuthorization(required = false)
    fun getVacanciesById(@Body request: ApiV4BaseRequest<ApiV4VacanciesRequest>): Single<ApiV4BaseResponse<ApiV4VacanciesResponse>>

    /**
     * Tagged required = true with a forced JSON Content-Type. Parses ApiV4FavoriteActionResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("me/vacancies/favourite/action.json")
    @ApiXAuthorization(required = true)
    fun createFavoriteAction(@Body request: ApiV4BaseRequest<ApiV4FavoriteActionRequest>): Single<ApiV4BaseResponse<ApiV4FavoriteActionResponse>>

    /**
     * Parses the favourites reply into ApiV4SearchVacancyResponse, the same model search returns,
     * so favourites can reuse search-result handling. getFavoriteVacancyList sends the same
     * request type to this path but decodes into a favourites-specific model.
     */
    @POST("me/vacancies/favourite.json")
    @ApiXAuthorization(required = true)
    fun getFavoriteVacancies(@Body request: ApiV4BaseRequest<ApiV4FavoriteVacancyRequest>): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>>

    /** The same list as the favourites' own model (FavoriteRepository). */
    @POST("me/vacancies/favourite.json")
    @ApiXAuthorization(required = true)
    fun getFavoriteVacancyList(@Body request: ApiV4BaseRequest<ApiV4FavoriteVacancyRequest>): Single<ApiV4BaseResponse<ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteVacanciesResponse>>

    /**
     * Untagged POST to phrases.json that parses ApiV4PhrasesResponse.
     */
    @POST("phrases.json")
    fun getHints(@Body request: ApiV4BaseRequest<ApiV4PhrasesRequest>): Single<ApiV4BaseResponse<ApiV4PhrasesResponse>>

    /**
     * Tagged required = true. Sends ApiV4ResponseCreateRequest and parses
     * ApiV4ResponseCreateResponse.
     */
    @POST("me/response/create.json")
    @ApiXAuthorization(required = true)
    fun createResponse(@Body request: ApiV4BaseRequest<ApiV4ResponseCreateRequest>): Single<ApiV4BaseResponse<ApiV4ResponseCreateResponse>>

    /**
     * Untagged POST to career/profession/search.json that parses ApiV4ProfessionSalariesResponse.
     */
    @POST("career/profession/search.json")
    fun getProfessionSalaries(@Body request: ApiV4BaseRequest<ApiV4ProfessionSalariesRequest>): Single<ApiV4BaseResponse<ApiV4ProfessionSalariesResponse>>

    /**
     * Takes no parameters, so no ApiV4BaseRequest envelope is sent. Retrofit still issues the
     * POST, with an empty request body.
     */
    @POST("me/statistics.json")
    @ApiXAuthorization(required = true)
    fun statistics(): Single<ApiV4BaseResponse<ApiV4StatisticsResponse>>
}
