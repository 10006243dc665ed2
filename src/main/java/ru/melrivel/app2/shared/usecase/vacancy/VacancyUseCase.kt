/*
 * Declares the vacancy operations the app needs: loading a vacancy and its response state,
 * responding with a stored or express resume, chat messages, several searches and lists, phone
 * numbers and popular areas. The return types mix v3 and v4 API envelopes with app models. Some
 * callers must therefore unwrap ApiV3BaseResponse or ApiV4BaseResponse themselves, while others
 * get ready-made lists.
 */
package ru.melrivel.app2.shared.usecase.vacancy

import io.reactivex.Single
import java.util.Optional
import ru.melrivel.app2.components.models.cv.ExpressRespondData
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.popular.DataPopularWorkAreas
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ExpressResumeResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseResponse
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4PopularProfessionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

/**
 * Use case для вакансий
 */
interface VacancyUseCase {


    /**
     * The result is wrapped in Optional, so a caller must handle an empty result as well as a
     * value.
     */
    fun getVacancyResponse(vacancyId: Int): Single<Optional<DataSearchResponse>>

    fun respondWithCv(
        vacancyId: Int,
        resumeId: Int,
        message: String?
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    /**
     * Takes the vacancy id as a String, unlike the Int ids elsewhere, and takes a resume hash
     * alongside the form data.
     */
    fun expressRespond(
        vacancyId: String,
        data: ExpressRespondData,
        resumeHash: String
    ): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>>

    /**
     * Has the same parameters and result type as expressRespond, and the caller picks between the
     * two.
     */
    fun expressRespondAuth(
        vacancyId: String,
        data: ExpressRespondData,
        resumeHash: String
    ): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>>

    fun getChatMessages(chatId: Int): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    /**
     * message defaults to null, so a call may send only the chat and resume ids.
     */
    fun postChatMessage(
        chatId: Int,
        resumeId: Int,
        message: String? = null
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    /**
     * Has the same signature and defaults as postChatMessage, and the caller picks between the
     * two.
     */
    fun postChatMessageAuth(
        chatId: Int,
        resumeId: Int,
        message: String? = null
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>

    /**
     * fields defaults to null, which leaves the choice of fields to the implementation.
     */
    fun getVacancy(vacancyId: Int, fields: List<String>? = null): Single<ApiV4Vacancy>

    /**
     * Pages by page number and perPage, whereas searchVacanciesV4 pages by limit and offset.
     */
    fun searchVacancies(
        filter: ApiV4Filter,
        location: ApiV4Location?,
        query: String?,
        fields: List<String>,
        page: Int,
        perPage: Int,
        sortType: ApiV4SearchRequest.SortType
    ): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>>

    /**
     * One page of the search for a screen's filter (its query, location and filters): limit
     * vacancies from offset, in sortBy order.
     */
    fun searchVacanciesV4(
        dataFilter: DataFilter,
        sortBy: ApiV4SearchRequest.SortType,
        limit: Int,
        offset: Int
    ): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>>

    fun getVacanciesById(request: ApiV4VacanciesRequest): Single<ApiV4BaseResponse<ApiV4VacanciesResponse>>

    fun getVacanciesByTag(tag: String, regionId: Long): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>>

    /**
     * employerId may be null, and unlike most search methods here, the result is already a list of
     * DataVacancy.
     */
    fun getVelveRex(vacancyId: Int, employerId: Int?, page: Int, perPage: Int): Single<List<DataVacancy>>

    fun getSuitableVacancies(
        resumeId: Int,
        regionId: Long
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>>

    /**
     * Returns the raw v4 envelope, whereas GetVacancyPhonesUseCase sends the same request type
     * through VacancyRepository and maps the result.
     */
    fun getServicePhoneNumbers(request: ApiV4ServicePhonesRequest): Single<ApiV4BaseResponse<ApiV4ServicePhonesResponse>>

    /**
     * Returns app models for the region, while getPopularProfessions returns the raw v4 envelope.
     */
    fun getPopularWorkAreas(regionId: Long): Single<List<DataPopularWorkAreas>>

    fun getPopularProfessions(regionId: Long): Single<ApiV4BaseResponse<ApiV4PopularProfessionResponse>>
}
