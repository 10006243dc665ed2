/*
 * Describes, as Retrofit annotations, the HTTP calls the client makes to a versioned backend. The
 * calls cover reference dictionaries, regions and companies, the user profile, resumes, vacancy
 * responses with their chat messages, saved-search subscriptions, notification settings and push
 * registration. Each method maps to one request: its annotations give the verb, a path relative to
 * the base URL, and how each argument becomes a path segment, query parameter, form field,
 * multipart part or serialized body. Results come back as RxJava Single, Completable or
 * Observable, and most Single results are wrapped in ApiV3BaseResponse. Many calls carry
 * ApiV3Authorization, either with required = true or with its defaults, and that flag is the only
 * difference between some otherwise identical calls.
 */
package ru.melrivel.app2.components.network.service

import android.os.Build
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.melrivel.app2.components.network.annotations.ApiV3Authorization
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3FullCv
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCompanySizeDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCompanyTypeDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiDictionaryVersion
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiEducationTypeDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageLevelDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSalaryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSkillsDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3CompanyDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvLoadAvatarRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CvDeleteCertificateRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CvDeletePortfolioRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CvsListRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditAvatarProfileRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3ExpressResumeAuthRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3ExpressResumeNoAuthRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3NotificationSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3PostChatMessageRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3VacancyRespondRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.subscription.ApiV3CreateSubscriptionSearchRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.subscription.ApiV3EditSubscriptionRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponseViews
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Company
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CreateSubscriptionResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ExpressResumeResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Feed
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3NotificationSettingsResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3PublishCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Region
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Respond
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseResponse
import ru.melrivel.app2.components.network.apimodel.v3.subscription.ApiV3Subscription

/**
 * Retrofit builds the implementation at runtime, so each call returns a cold Rx source and nothing
 * is sent until it is subscribed. Several names are overloaded. Kotlin picks the overload by the
 * argument types, and Retrofit treats each overload as a separate endpoint even when the path and
 * verb match.
 */
interface ApiV3CloudService {

    // DICTIONARIES
    @GET("specializations")
    fun getSpecializationsDictionary(): Single<ApiV3BaseResponse<List<ApiSpecializationDictionaryEntry>>>

    @GET("schedules")
    fun getSchedulesDictionary(): Single<ApiV3BaseResponse<List<ApiScheduleDictionaryEntry>>>

    @GET("countries")
    fun getCountriesDictionary(): Single<ApiV3BaseResponse<List<ApiCountryDictionaryEntry>>>

    @GET("education-types")
    fun getEducationTypesDictionary(): Single<ApiV3BaseResponse<List<ApiEducationTypeDictionaryEntry>>>

    @GET("company-types")
    fun getCompanyTypesDictionary(): Single<ApiV3BaseResponse<List<ApiCompanyTypeDictionaryEntry>>>

    @GET("company-sizes")
    fun getCompanySizesDictionary(): Single<ApiV3BaseResponse<List<ApiCompanySizeDictionaryEntry>>>

    @GET("skills")
    fun getSkillsDictionary(): Single<ApiV3BaseResponse<List<ApiSkillsDictionaryEntry>>>

    @GET("languages")
    fun getLanguagesDictionary(): Single<ApiV3BaseResponse<List<ApiLanguageDictionaryEntry>>>

    @GET("language-levels")
    fun getLanguageLevelsDictionary(): Single<ApiV3BaseResponse<List<ApiLanguageLevelDictionaryEntry>>>

    /**
     * Unlike the hyphenated dictionary paths around it, this path is written in camel case and
     * must be sent exactly as shown.
     */
    @GET("salaryLimits")
    fun getSalaryLimits(): Single<ApiV3BaseResponse<List<ApiSalaryDictionaryEntry>>>

    @GET("versions")
    fun getDictionaryVersions(): Single<ApiV3BaseResponse<List<ApiDictionaryVersion>>>

    /**
     * Unlike the other dictionaries, this one is decoded into a String-to-String map rather than a
     * list of entry objects.
     */
    @GET("experience-levels")
    fun getExperienceLevelsDictionary(): Single<ApiV3BaseResponse<Map<String, String>>>

    // PROFILE
    @ApiV3Authorization(required = true)
    @Headers("Content-Type: application/json")
    @POST("profile/{userId}")
    fun editProfile(
        @Path("userId") userId: Int,
        @Body request: ApiV3EditProfileSettingsRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>>

    /**
     * Shares the verb and path with the overload above. The static Kotlin type of the request
     * picks the overload, and the converter serializes only that type's fields.
     */
    @ApiV3Authorization(required = true)
    @Headers("Content-Type: application/json")
    @POST("profile/{userId}")
    fun editProfile(
        @Path("userId") userId: Int,
        @Body request: ApiV3EditProfileRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>>

    /**
     * Uses the same endpoint again, with a third body type, under its own name instead of another
     * editProfile overload.
     */
    @ApiV3Authorization(required = true)
    @Headers("Content-Type: application/json")
    @POST("profile/{userId}")
    fun editAvatarProfile(
        @Path("userId") userId: Int,
        @Body request: ApiV3EditAvatarProfileRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>>

    @Multipart
    @POST("load-file")
    fun loadFile(@Part part: MultipartBody.Part): Single<ApiV3BaseResponse<String>>

    /**
     * This is the only createResume overload that sends form fields. Each map entry becomes one
     * name=value pair in a URL-encoded body, so an entry "a" to "b" is sent as a=b. The other two
     * overloads send a converter-serialized object to the same path.
     */
    @FormUrlEncoded
    @POST("resume/create")
    @ApiV3Authorization(required = true)
    fun createResume(@FieldMap params: HashMap<String, String>): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>>

    /**
     * Sends the same request as the form version, but through the body converter. No Content-Type
     * is forced here, unlike the profile edits, so the converter's media type is used.
     */
    @ApiV3Authorization(required = true)
    @POST("resume/create")
    fun createResume(@Body request : ApiV3CreateCvRequest): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>>

    /**
     * Uses the same path and converter route as the overload above; only the request class
     * differs.
     */
    @ApiV3Authorization(required = true)
    @POST("resume/create")
    fun createResume(@Body request: ApiV3CreateCvLoadAvatarRequest): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>>

    // MAIN
    @GET("professions")
    fun getProfessions(@Query("query") query: String): Single<ApiV3BaseResponse<List<String>>>

    /**
     * Overloads getCompany(Int) below. A String argument searches by text and returns a list of
     * dictionary entries, while an Int loads one company by its path id.
     */
    @GET("companies")
    fun getCompany(@Query("query") query: String): Single<ApiV3BaseResponse<List<ApiV3CompanyDictionaryEntry>>>

    /**
     * Three methods call the same regions path and differ only in the query. An id returns one
     * ApiV3Region, a geo string returns a list, and no parameter returns the dictionary-entry
     * list.
     */
    @GET("regions")
    fun getFullRegions(@Query("id") regionId: Long): Single<ApiV3BaseResponse<ApiV3Region>>

    @GET("regions")
    fun getLocation(@Query("geo") geo: String): Single<ApiV3BaseResponse<List<ApiV3Region>>>

    @GET("regions")
    fun getRegions(): Single<ApiV3BaseResponse<List<ApiV3RegionDictionaryEntry>>>

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL. For example, id 5 always becomes /api/v3/regions/5/metro-stations, whatever
     * prefix the base URL holds.
     */
    @GET("/api/v3/regions/{id}/metro-stations")
    fun getMetroStations(@Path("id") id: Int): Single<ApiV3BaseResponse<List<ApiV3MetroStation>>>

    /**
     * Uses the annotation with its default arguments, while getProfile below sets required = true.
     */
    @ApiV3Authorization
    @GET("company/{companyId}")
    fun getCompany(@Path("companyId") companyId: Int): Single<ApiV3BaseResponse<ApiV3Company>>

    @ApiV3Authorization(required = true)
    @GET("profile/{userId}")
    fun getProfile(@Path("userId") userId: Int): Single<ApiV3BaseResponse<ApiV3Profile>>

    // FEED
    @ApiV3Authorization(required = true)
    @GET("feed/{userId}")
    fun getFeed(
            @Path("userId") userId: Int,
            @Query("page") page: Int?,
            @Query("per_page") per_page: Int?,
            @Query("from_timestamp") timestamp: Long,
    ): Single<ApiV3BaseResponse<ApiV3Feed>>
        

    /**
     * Retrofit omits a query parameter whose value is null. So getVacanciesByTag(null) sends only
     * page=0, and the default page here is 0.
     */
    @ApiV3Authorization
    @GET("vacancies")
    fun getVacanciesByTag(
        @Query("group_tag") group_tag: String?,
        @Query("page") page: Long = 0,
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>>

    // CV
    @ApiV3Authorization(required = true)
    @GET("resume/{resume_id}")
    fun getCv(@Path("resume_id") id: Int): Single<ApiV3BaseResponse<ApiV3FullCv>>

    /**
     * Overloaded with a POST to the same path that takes a filter body.
     */
    @ApiV3Authorization(required = true)
    @GET("resume")
    fun getCvs(): Single<ApiV3BaseResponse<ApiV3CvsListResponse>>

    /**
     * Unlike the GET overload, this call forces a JSON Content-Type and carries no
     * ApiV3Authorization marker.
     */
    @Headers("Content-Type: application/json")
    @POST("resume")
    fun getCvs(@Body request: ApiV3CvsListRequest): Single<ApiV3BaseResponse<ApiV3CvsListResponse>>

    /**
     * Returns ApiV3BaseResponseViews rather than the generic wrapper.
     */
    @ApiV3Authorization(required = true)
    @GET("resume/{id}/views-history")
    fun getCvViews(@Path("id") id: Int): Single<ApiV3BaseResponseViews>

    /**
     * The argument fills the {id} segment of the resume path. The page defaults to 1, while
     * getVacanciesByTag defaults to 0, so Kotlin callers that leave out page start from different
     * numbers on the two calls.
     */
    @ApiV3Authorization(required = true)
    @GET("resume/{id}/vacancies")
    fun getSuitableVacancies(@Path("id") vacancyId: Int, @Query("page") page: Long = 1
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>>


    //responds
    @Headers("Content-Type: application/json")
    @ApiV3Authorization(required = true)
    @POST("responses")
    fun respondWithCv(@Body request: ApiV3VacancyRespondRequest): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>


    // Рейтинг
    @ApiV3Authorization
    @FormUrlEncoded
    @POST("sendRating")
    fun sendRating(@FieldMap data: Map<String, String>): Completable

    /**
     * Elements of the returned list are nullable, so callers must allow for null entries.
     */
    @ApiV3Authorization
    @GET("notifications")
    @Headers("Content-Type: application/json")
    fun getNotificationsSettings(): Single<ApiV3BaseResponse<List<ApiV3NotificationSettingsResponse?>>>

    /**
     * Posts to the same path the settings are read from. As a Completable it ignores any response
     * body and signals only success or error.
     */
    @ApiV3Authorization
    @POST("notifications")
    fun sendNotificationsSettings(@Body request: ApiV3NotificationSettingsRequest): Completable

    /**
     * Logs out with a GET, carrying the user id in the path; only completion or error is reported.
     */
    @ApiV3Authorization(required = true)
    @GET("logout/{userId}")
    fun logout(@Path("userId") userId: Int): Completable


    /**
     * Header defaults are filled in at each Kotlin call that leaves them out. The user agent is
     * built from Build.VERSION.RELEASE, so on a device reporting "14" it reads "Android 14".
     * Retrofit's Observable emits the decoded body once and then completes.
     */
    @ApiV3Authorization
    @FormUrlEncoded
    @POST("pushSubscribe")
    fun registerPush(
        @FieldMap data: HashMap<String, String>,
        @Header("X-RDW-Device-Id") deviceId: String = "android_id",
        @Header("X-RDW-Device-AppVersion") versionMobileApp: String = "4.48.0",
        @Header("X-RDW-Device-UserAgent") userAgent: String =
                "Android ${Build.VERSION.RELEASE}"
    ): Observable<Any>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "pushSubscribe", hasBody = true)
    fun deletePush(
        @Field("access_token") accessToken: String?,
        @Field("user_id") userId: String?,
        @Field("app_id") appId: String = "10",
        @Field("app_token") appToken: String = "YOUR_APP_TOKEN",
        @Field("platform") platform: String,
        @Field("deviceToken") deviceToken: String?
    ): Observable<Any>

    /**
     * Returns the same response type as the two post methods below, so a read and a post can be
     * handled the same way.
     */
    @ApiV3Authorization(required = true)
    @GET("responses/{responseId}/messages")
    fun getChatMessages(@Path("responseId") responseId: Int): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    /**
     * This call and postChatMessageAuth hit the same endpoint with the same body; the only
     * difference is that this one uses the annotation's defaults instead of required = true.
     */
    @Headers("Content-Type: application/json")
    @ApiV3Authorization
    @POST("responses/{responseId}/messages")
    fun postChatMessage(
        @Path("responseId") responseId: Int,
        @Body message: ApiV3PostChatMessageRequest
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    @Headers("Content-Type: application/json")
    @ApiV3Authorization(required = true)
    @POST("responses/{responseId}/messages")
    fun postChatMessageAuth(
        @Path("responseId") responseId: Int,
        @Body message: ApiV3PostChatMessageRequest
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    /**
     * Null arguments are dropped from the query. For example, getResponds(null, 0, 20) sends only
     * offset=0 and limit=20, with no resume filter.
     */
    @ApiV3Authorization(required = true)
    @GET("responses")
    fun getResponds(
        @Query("resume_id") resumeId : Int?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): Single<ApiV3BaseResponse<List<ApiV3Respond>>>

    /**
     * The subscription id goes in the path, and the changed fields are sent through the body
     * converter with no forced Content-Type.
     */
    @POST("subscriptions/{id}/edit")
    @ApiV3Authorization(required = true)
    fun editSubscription(
        @Path("id") id: Int,
        @Body  params : ApiV3EditSubscriptionRequest
    ): Single<ApiV3BaseResponse<ApiV3CreateSubscriptionResponse>>

    /**
     * Creates a saved-search subscription; the answer has the same shape as the edit's.
     */
    @POST("subscriptions")
    @ApiV3Authorization(required = true)
    fun createSubscription(
        @Body params: ApiV3CreateSubscriptionSearchRequest
    ): Single<ApiV3BaseResponse<ApiV3CreateSubscriptionResponse>>

    /**
     * Follows the same null rule as getResponds: a null offset or limit is not sent at all.
     */
    @ApiV3Authorization(required = true)
    @GET("subscriptions")
    fun getSubscriptions(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): Single<ApiV3BaseResponse<List<ApiV3Subscription>>>

    @GET("subscriptions/{id}")
    @ApiV3Authorization(required = true)
    fun getSubscribe(@Path("id") id: Int): Single<ApiV3BaseResponse<ApiV3Subscription>>

    /**
     * The trailing slash in the path is kept and sent as written. This call has no authorization
     * marker.
     */
    @GET("resume/{id}/link/")
    fun getLinkOnResume(@Path("id") resumeId: Long): Single<ApiV3BaseResponse<HashMap<String, String>>>

    // Unpublish a resume
    @POST("resume/{id}/unpublish")
    @ApiV3Authorization(required = true)
    fun unpublishedResume(@Path("id") resumeId: Long): Single<ApiV3BaseResponse<HashMap<String, String>>>

    // Publish a resume
    @ApiV3Authorization(required = true)
    @POST("resume/{id}/publish")
    fun publishResume(@Path("id") resumeId: Long): Single<ApiV3BaseResponse<ApiV3PublishCvResponse>>

    /**
     * Deletion is a POST to a dedicated path, not an HTTP DELETE, and it returns a string map
     * rather than a model.
     */
    @ApiV3Authorization(required = true)
    @POST("resume/{id}/delete")
    fun deleteResume(@Path("id") resumeId: Long): Single<ApiV3BaseResponse<HashMap<String, String>>>

    /**
     * Three methods post to this edit path: this one with a full request and decoded result, and
     * two Completable ones below that each send a narrower request.
     */
    @POST("resume/{id}/edit")
    @ApiV3Authorization(required = true)
    fun editResume(
        @Path("id") resumeId: Long,
        @Body request: ApiV3CreateCvRequest
    ): Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>>

    /**
     * Uses the same edit endpoint as editResume. As a Completable it discards the response body,
     * so the caller learns only success or failure.
     */
    @POST("resume/{id}/edit")
    @ApiV3Authorization(required = true)
    fun deletePortfolio(
        @Path("id") resumeId: Long,
        @Body request: ApiV3CvDeletePortfolioRequest
    ): Completable

    /**
     * Works like deletePortfolio but with a certificate request type, and the same outcome rules
     * apply.
     */
    @POST("resume/{id}/edit")
    @ApiV3Authorization(required = true)
    fun deleteCertificate(
        @Path("id") resumeId: Long,
        @Body request: ApiV3CvDeleteCertificateRequest
    ): Completable

    /**
     * This overload has no authorization marker. The request type picks it over the overload
     * below, which requires authorization.
     */
    @POST("express-resume")
    @Headers("Content-Type: application/json")
    fun expressRespond(
        @Body request: ApiV3ExpressResumeNoAuthRequest
    ): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>>

    /**
     * Sends to the same path as the overload above but with an authenticated request type and
     * required = true.
     */
    @POST("express-resume")
    @Headers("Content-Type: application/json")
    @ApiV3Authorization(required = true)
    fun expressRespond(
        @Body request: ApiV3ExpressResumeAuthRequest
    ): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>>
}
