/*
 * Turns vacancy requests from the app into calls on VacancyRepository and, where needed, maps API
 * responses into app data models. Single-vacancy lookups go through getVacancy, which asks the
 * batch endpoint for one id and unwraps the first vacancy; getVacancyResponse builds on it. The
 * search path takes a DataFilter, turns empty selections into null so they are left out of the
 * ApiV4Filter, and hands everything to searchVacancies, which renames the arguments for the
 * repository. Methods returning v3 responses move their repository work onto the io scheduler, the
 * v4 methods add no scheduler, and popular work areas map a missing response or list to an empty
 * list.
 */
package ru.melrivel.app2.shared.usecase.vacancy

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import ru.melrivel.app2.components.models.cv.ExpressRespondData
import ru.melrivel.app2.components.models.popular.DataPopularWorkAreas
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.vacancy.DataVacancy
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
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.shared.mapper.popular.toDataModel as toDataPopularWorkAreas
import ru.melrivel.app2.shared.mapper.search.toApiV4SearchLocationModel
import ru.melrivel.app2.shared.mapper.search.toDataModel as toDataSearchResponse
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel

/**
 * Holds no state besides the injected repository, and each method builds a fresh request object
 * per call.
 */
class VacancyUseCaseImpl(
    private val repository: VacancyRepository
) : VacancyUseCase {

    /**
     * Fetches one vacancy through the batch endpoint by wrapping vacancyId in a one-element id
     * list; fields limits which vacancy fields are asked for, and null is passed through as is.
     */
    override fun getVacancy(vacancyId: Int, fields: List<String>?): Single<ApiV4Vacancy> {
        // orEmpty turns a null vacancy list into an empty one, and first() then throws
        // NoSuchElementException, so the Single errors when no vacancy comes back; if several come
        // back, only the first is kept.
        return repository.getVacanciesById(
            ApiV4VacanciesRequest(
                fields = fields,
                vacancyIds = listOf(vacancyId)
            )
        ).map { it.response.vacancies.orEmpty().first() }
    }

    /**
     * Asks only for the response field and maps it to DataSearchResponse; a vacancy without one
     * gives Optional.empty() rather than an error, so callers can tell no response apart from a
     * failed request.
     */
    override fun getVacancyResponse(vacancyId: Int): Single<Optional<DataSearchResponse>> {
        val fields = listOf("response")
        return getVacancy(vacancyId, fields).map { Optional.ofNullable(it.response?.toDataSearchResponse()) }
    }

    /**
     * Получить вакансии по ключевым словам и гео-локации.
     * @param location Географический объект, для которого ищутся вакансии.
     * @param searchText Строка поиска вакансий.
     * @param fields Список полей, которые нужно включить в сущности. Если не задано, включаются все поля, которые вернули данные.
     * @param page Номер страницы.
     * @param perPage Количество вакансий на странице.
     * @param sortType Сортировка результатов поиска.
     */
    override fun searchVacancies(
        filter: ApiV4Filter,
        location: ApiV4Location?,
        searchText: String?,
        fields: List<String>,
        page: Int,
        perPage: Int,
        sortType: ApiV4SearchRequest.SortType
    ): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>> {
        // Pass-through with renamed arguments: searchText goes out as text and perPage as limit;
        // no mapping or scheduler is added, so the caller gets the raw v4 response.
        return repository.searchVacanciesV4(
            filter = filter,
            location = location,
            text = searchText,
            fields = fields,
            page = page,
            limit = perPage,
            sortType = sortType
        )
    }

    /** The screen's filter as the v4 search filter: its query, location and filters; one page from offset. */
    override fun searchVacanciesV4(dataFilter: DataFilter, sortBy: ApiV4SearchRequest.SortType, limit: Int, offset: Int) =
        searchVacancies(
            ApiV4Filter(
                salary = dataFilter.salary,
                disallowRelocation = dataFilter.isHideRelocation,
                hasPhone = dataFilter.isHideNoPhoneSpecified,
                isEmployersOnly = dataFilter.isHideHrAgency,
                industryIds = dataFilter.dataFilterSpecializations.map { it.id.toLong() }.ifEmpty { null },
                experienceIds = dataFilter.dataFilterWorkExperience?.let { listOf(it.id.toLong()) },
                scheduleIds = dataFilter.dataFilterWorkSchedule.map { it.id.toLong() }.ifEmpty { null },
                excludeScheduleIds = dataFilter.dataFilterExcludeWorkSchedule.map { it.toLong() }.ifEmpty { null }
            ),
            dataFilter.location?.toApiV4SearchLocationModel(), dataFilter.vacancyName,
            ApiV4SearchRequest.FIELDS_DEFAULT, offset, limit, sortBy
        )

    /**
     * Same repository call getVacancy uses, but the whole response is returned instead of one
     * unwrapped vacancy.
     */
    override fun getVacanciesById(request: ApiV4VacanciesRequest) = repository.getVacanciesById(request)

    /**
     * The field list is fixed to SIMILAR_VACANCY_FIELDS, whatever the caller needs; the
     * request pages by offset (page × pageSize).
     */
    override fun getVelveRex(vacancyId: Int, regionId: Int?, page: Int, pageSize: Int): Single<List<DataVacancy>> = repository.getVelveRex(
        ApiV4SimilarVacancyRequest(SIMILAR_VACANCY_FIELDS, vacancyId, regionId, offset = page * pageSize, limit = pageSize)
    ).map {
        // Each ApiV4Vacancy becomes a DataVacancy in the server's order, and a null list becomes
        // an empty result; for page 2 with pageSize 20 the request above asked for offset 40,
        // limit 20.
        it.response.vacancies.orEmpty().map { vacancy -> vacancy.toDataModel() }
    }

    /** Получить список вакансий для express-отклика. */
    override fun getSuitableVacancies(resumeId: Int, regionId: Long):
        Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>> = repository
        .getSuitableVacancies(resumeId, regionId)
        .subscribeOn(Schedulers.io())

    /** Получить список сообщений. */
    override fun getChatMessages(vacancyResponseId: Int): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> = repository
        .getChatMessages(vacancyResponseId)
        .subscribeOn(Schedulers.io())

    /** Отправить сообщение с помощью резюме. */
    override fun postChatMessage(vacancyId: Int, resumeId: Int, message: String?): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> = repository
        .postChatMessage(vacancyId, resumeId, message)
        .subscribeOn(Schedulers.io())

    /**
     * Same arguments and io scheduling as postChatMessage, but forwarded to the repository's
     * postChatMessageAuth.
     */
    override fun postChatMessageAuth(vacancyId: Int, resumeId: Int, message: String?): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> = repository
        .postChatMessageAuth(vacancyId, resumeId, message)
        .subscribeOn(Schedulers.io())

    /** Отклик с помощью резюме. */
    override fun respondWithCv(vacancyId: Int, resumeId: Int, message: String?): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> = repository
        .respondWithCv(vacancyId, resumeId, message)
        .subscribeOn(Schedulers.io())

    /** Экспресс-отклик. */
    override fun expressRespond(birthDate: String, data: ExpressRespondData, regionId: String): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>> = repository
        .expressRespond(birthDate, data, regionId)
        .subscribeOn(Schedulers.io())

    /**
     * Mirrors expressRespond with identical arguments, forwarded to expressRespondAuth on the io
     * scheduler.
     */
    override fun expressRespondAuth(birthDate: String, data: ExpressRespondData, regionId: String): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>> = repository
        .expressRespondAuth(birthDate, data, regionId)
        .subscribeOn(Schedulers.io())

    /** Список вакансий по тэгу поиска. */
     override fun getVacanciesByTag(groupTag: String, regionId: Long): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>> = repository
         .getVacanciesByTag(groupTag, regionId)
         .subscribeOn(Schedulers.io())

    /** Список популярных профессий. */
    override fun getPopularProfessions(regionId: Long): Single<ApiV4BaseResponse<ApiV4PopularProfessionResponse>> = repository
        .getPopularProfessions(
            ApiV4PopularProfessionRequest(regionId = regionId)
        )

    /** Список популярных районов. */
    override fun getPopularWorkAreas(regionId: Long): Single<List<DataPopularWorkAreas>> = repository
        .getPopularWorkAreas(
            ApiV4PopularWorkAreasRequest(regionId = regionId)
        )
        .map { response ->
            response.response?.workAreas?.map { it.toDataPopularWorkAreas() } ?: emptyList()
        }

    /** Получение телефонных номеров организации. */
    override fun getServicePhoneNumbers(body: ApiV4ServicePhonesRequest) = repository
        .getServicePhoneNumbers(body)

    companion object {

        // Sent by getVelveRex on every call, so changing this list changes what every
        // similar-vacancy request asks the server for.
        val SIMILAR_VACANCY_FIELDS = listOf("id", "title", "salary", "places", "places_summary", "company")

        // Wider public list that adds description, promotion, favourite, penalty, response,
        // contact person, tags, status and express-resume fields; the searches in this class send
        // ApiV4SearchRequest.FIELDS_DEFAULT instead.
        val DEFAULT_FIELDS = listOf("id", "title", "salary", "short_description", "is_promoted", "is_favourite",
            "places", "places_summary", "company", "penalty", "response", "contact_person", "tags", "status", "is_allow_express_resume")
    }
}
