/*
 * Implements the vacancy repository by forwarding to two network services and one database DAO.
 * Every v4 call wraps its body in ApiV4BaseRequest before sending. The v3 calls either pass their
 * arguments straight through or first build a request object from them. The first search overload
 * turns loose UI values into a v4 search request, while the second takes a ready filter. Each
 * method returns the service's or DAO's Single directly.
 */
package ru.melrivel.app2.shared.repository.vacancy

import io.reactivex.Single

import ru.melrivel.app2.components.models.cv.ExpressRespondData
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3ExpressResumeAuthRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3ExpressResumeNoAuthRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3PostChatMessageRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3VacancyRespondRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ExpressResumeResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseResponse
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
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
import ru.melrivel.app2.components.network.service.ApiV3CloudService
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.shared.database.AppDatabase
import ru.melrivel.app2.shared.mapper.search.toApiV4SearchLocationModel

/**
 * Nothing is cached here, so every call goes to the network or the database again.
 */
class VacancyRepositoryImpl(
    private val apiV3: ApiV3CloudService,
    private val apiV4: ApiV4CloudService,
    private val database: AppDatabase,
) : VacancyRepository {

    /**
     * Only the first emission of the visits stream is taken, so the result reflects the visits at
     * that moment and later inserts are not seen. If the stream completes without emitting,
     * firstOrError fails with NoSuchElementException. Visit rows map to their vacancyId, keeping
     * order and duplicates.
     */
    override fun getShowedVacancyes(): Single<List<Int>> =
        database.vacancyVisitsDao().getAllShowedVacancies().firstOrError().map { visits -> visits.map { it.vacancyId } }

    override fun getVelveRex(body: ApiV4SimilarVacancyRequest): Single<ApiV4BaseResponse<ApiV4SimilarVacancyResponse>> {
        return apiV4.getVelveRex(ApiV4BaseRequest(body))
    }

    override fun getVacanciesByTag(
        groupTag: String,
        offset: Long
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>> {
        return apiV3.getVacanciesByTag(groupTag, offset)
    }

    override fun getSuitableVacancies(
        resumeId: Int,
        status: Long,
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>> {
        return apiV3.getSuitableVacancies(
            resumeId,
            status
        )
    }

    override fun getVacanciesById(request: ApiV4VacanciesRequest): Single<ApiV4BaseResponse<ApiV4VacanciesResponse>> {
        val vacancyRequest = ApiV4BaseRequest(request)
        return apiV4.getVacanciesById(vacancyRequest)
    }

    override fun getServicePhoneNumbers(body: ApiV4ServicePhonesRequest): Single<ApiV4BaseResponse<ApiV4ServicePhonesResponse>> {
        val vacancyRequest = ApiV4BaseRequest(body)

        return apiV4.getServicePhoneNumbers(vacancyRequest)
    }

    override fun getPopularProfessions(body: ApiV4PopularProfessionRequest): Single<ApiV4BaseResponse<ApiV4PopularProfessionResponse>> {
        val popularProfessionRequest = ApiV4BaseRequest(body)
        return apiV4.getPopularProfessions(popularProfessionRequest)
    }

    override fun getPopularWorkAreas(body: ApiV4PopularWorkAreasRequest): Single<ApiV4BaseResponse<ApiV4PopularWorkAreasResponse>> {
        val popularWorkAreaRequest = ApiV4BaseRequest(body)
        // The matching service method is named getPopularAreas.
        return apiV4.getPopularAreas(popularWorkAreaRequest)
    }

    override fun expressRespond(
        birthDate: String,
        data: ExpressRespondData,
        regionId: String
    ): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>> {
        // Each field of data is copied one to one, with birthDate and regionId added from the
        // separate arguments. workExperience is sent as experience and receiveNotifications as
        // receiveNotications.
        val apiData = ApiV3ExpressResumeNoAuthRequest(
            birthDate = birthDate,
            email = data.email,
            name = data.name,
            phone = data.phone,
            profession = data.profession,
            regionId = regionId,
            surname = data.surname,
            vacancyId = data.vacancyId,
            receiveNotications = data.receiveNotifications,
            message = data.message,
            experience = data.workExperience
        )
        // Uses the same service method name as expressRespondAuth, so the request type alone
        // selects the overload.
        return apiV3.expressRespond(apiData)
    }

    override fun expressRespondAuth(
        birthDate: String,
        data: ExpressRespondData,
        regionId: String
    ): Single<ApiV3BaseResponse<ApiV3ExpressResumeResponse>> {
        // Same field mapping as expressRespond, built as the auth request type.
        val apiData = ApiV3ExpressResumeAuthRequest(
            birthDate = birthDate,
            email = data.email,
            name = data.name,
            phone = data.phone,
            profession = data.profession,
            regionId = regionId,
            surname = data.surname,
            vacancyId = data.vacancyId,
            receiveNotications = data.receiveNotifications,
            message = data.message,
            experience = data.workExperience
        )
        return apiV3.expressRespond(apiData)
    }

    override fun respondWithCv(
        vacancyId: Int,
        resumeId: Int,
        coverLetter: String?
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> {
        // The arguments are positional, so reordering the constructor's parameters would silently
        // swap the two Int ids.
        val data = ApiV3VacancyRespondRequest(
            vacancyId,
            resumeId,
            coverLetter,
        )

        return apiV3.respondWithCv(data)
    }

    override fun searchVacanciesV4(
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
        sortType: ApiV4SearchRequest.SortType,
        limit: Int,
        page: Int,
        fields: List<String>?
    ): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>> {
        // professionIds go to industryIds. Each id list widens Int to Long and becomes null when
        // empty, so [] and null both mean no filter, while [3, 7] gives [3L, 7L]. salary is parsed
        // with toIntOrNull, so "50000" gives 50000, while "50k" or a value past the Int range
        // drops the filter instead of failing. A non-null location is mapped to the v4 search
        // location model. page is sent as offset without scaling: page 2 with limit 20 sends
        // offset 2, not 40. A null fields falls back to FIELDS_DEFAULT.
        val data = ApiV4SearchRequest(
            query = text,
            location = location?.toApiV4SearchLocationModel(),
            filters = ApiV4Filter(
                isEmployersOnly = onlyCompanies,
                industryIds = professionIds?.map { it.toLong() }?.takeIf { it.isNotEmpty() },
                scheduleIds = scheduleIds?.map { it.toLong() }?.takeIf { it.isNotEmpty() },
                salary = salary
                    ?.toIntOrNull(),
                experienceIds = experienceIds?.map { it.toLong() }?.takeIf { it.isNotEmpty() },
            ),
            offset = page,
            limit = limit,
            sortType = sortType,
            fields = fields ?: ApiV4SearchRequest.FIELDS_DEFAULT
        )


        val body = ApiV4BaseRequest(data)

        return apiV4.search(body)
    }

    override fun searchVacanciesV4(
        filter: ApiV4Filter,
        location: ApiV4Location?,
        text: String?,
        fields: List<String>,
        limit: Int,
        page: Int,
        sortType: ApiV4SearchRequest.SortType
    ): Single<ApiV4BaseResponse<ApiV4SearchVacancyResponse>> {
        // Unlike the first overload, this one passes filter, location and fields through as they
        // are, with no empty-list pruning, id conversion or default field list, so the caller must
        // prepare them. page again becomes offset unchanged.
        val requestData = ApiV4SearchRequest(
            query = text,
            location = location,
            filters = filter,
            offset = page,
            sortType = sortType,
            limit = limit,
            fields = fields
        )

        return apiV4.search(ApiV4BaseRequest(requestData))
    }

    override fun getChatMessages(chatId: Int): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> {
        return apiV3.getChatMessages(chatId)
    }

    override fun postChatMessage(
        chatId: Int,
        vacancyId: Int,
        message: String?
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> {
        // chatId is passed beside the body rather than inside it.
        val data = ApiV3PostChatMessageRequest(vacancyId, message)
        return apiV3.postChatMessage(chatId, data)
    }

    override fun postChatMessageAuth(
        chatId: Int,
        vacancyId: Int,
        message: String?
    ): Single<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> {
        val data = ApiV3PostChatMessageRequest(vacancyId, message)
        // Same body as postChatMessage; only the service method differs.
        return apiV3.postChatMessageAuth(chatId, data)
    }
}
