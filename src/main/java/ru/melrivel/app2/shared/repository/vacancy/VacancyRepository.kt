/*
 * Declares the vacancy operations that features call: search, lookups by id, tag or resume,
 * popular professions and work areas, service phones, responses to vacancies and chat messages.
 * Each network call returns an RxJava Single wrapping a versioned base response. The v3 calls
 * cover tag search, suitable vacancies, express responses, CV responses and chat. The v4 calls
 * cover search, lookups by id, popular lists and phones. Only the visited-ids query reads local
 * data.
 */
package ru.melrivel.app2.shared.repository.vacancy

import io.reactivex.Single

import ru.melrivel.app2.components.models.cv.ExpressRespondData
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ExpressResumeResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseResponse
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4PopularWorkAreasRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SimilarVacancyRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4PopularProfessionRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4PopularProfessionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4PopularWorkAreasResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse

interface VacancyRepository {
    /** Ids of the vacancies the user has opened (the app database's visits). */
    fun getShowedVacancyes(): Single<List<Int>>
    /**
     * Takes a bare request body; the implementation wraps it, like every v4 body here, in
     * ApiV4BaseRequest.
     */
    fun getVelveRex(body: ApiV4SimilarVacancyRequest): Single<ApiV4BaseResponse<ApiV4SimilarVacancyResponse>>
    /**
     * offset is a Long that is passed through unchanged, so paging here counts by offset rather
     * than by page number.
     */
    fun getVacanciesByTag(groupTag: String, offset: Long): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>>
    /**
     * Both values go to the v3 service unchanged, and no filtering happens locally.
     */
    fun getSuitableVacancies(
        resumeId: Int,
        status: Long,
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>>

    fun getVacanciesById(request: ApiV4VacanciesRequest): Single<ApiV4BaseResponse<ApiV4VacanciesResponse>>

    fun getServicePhoneNumbers(body: ApiV4ServicePhonesRequest): Single<ApiV4BaseResponse<ApiV4ServicePhonesResponse>>

    /**
     * The request is built from birthDate, regionId and the fields of data; expressRespondAuth
     * differs only in the request type it builds.
     */
    fun expressRespond(
        birthDate: String,
        data: ExpressRespondData,
        regionId: String,
    ): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>>

    fun getPopularProfessions(body: ApiV4PopularProfessionRequest): Single<ApiV4BaseResponse<ApiV4PopularProfessionResponse>>
    fun getPopularWorkAreas(body: ApiV4PopularWorkAreasRequest): Single<ApiV4BaseResponse<ApiV4PopularWorkAreasResponse>>

    fun expressRespondAuth(
        birthDate: String,
        data: ExpressRespondData,
        regionId: String,
    ): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>>

    /**
     * coverLetter may be null and is sent as it is.
     */
    fun respondWithCv(
        vacancyId: Int,
        resumeId: Int,
        coverLetter: String?,
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    /**
     * Search from loose UI values: empty id lists are dropped, Int ids widen to Long and page is
     * sent as the request offset. sortType defaults to DISTANCE, and a null fields falls back to
     * the request's default field list.
     */
    fun searchVacanciesV4(
        text: String?,
        regionId: String?,
        location: DataSearchLocation?,
        hasSalary: Boolean?,
        onlyCompanies: Boolean?,
        withPhoto: Boolean?,
        withAddress: Boolean?,
        companyName: String?,
        salary: String?,
        professionIds: List<Int>?,
        areaIds: List<Int>?,
        scheduleIds: List<Int>?,
        experienceIds: List<Int>?,
        employmentIds: List<Int>?,
        vacancyIds: List<Long>?,
        sortType: ApiV4SearchRequest.SortType = ApiV4SearchRequest.SortType.DISTANCE,
        limit: Int,
        page: Int,
        fields: List<String>? = null
    ): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>>

    /**
     * Search with a prepared filter: filter, location and fields go into the request untouched,
     * and fields has no default, so callers must supply it.
     */
    fun searchVacanciesV4(
        filter: ApiV4Filter,
        location: ApiV4Location?,
        text: String?,
        fields: List<String>,
        limit: Int,
        page: Int,
        sortType: ApiV4SearchRequest.SortType
    ): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>>

    fun getChatMessages(chatId: Int): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    /**
     * postChatMessage and postChatMessageAuth build the same body from vacancyId and message and
     * send it with chatId; they differ only in the service method called.
     */
    fun postChatMessage(
        chatId: Int,
        vacancyId: Int,
        message: String?,
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    fun postChatMessageAuth(
        chatId: Int,
        vacancyId: Int,
        message: String?,
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>
}
