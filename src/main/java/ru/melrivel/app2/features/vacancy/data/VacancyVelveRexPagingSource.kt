/*
 * Loads pages of vacancies similar to one vacancy through the v4 API and maps each response into
 * domain items plus a total count. Each load sends a fixed field list, the vacancy id, the
 * profession id or null, and the page value as an offset. On success, before mapping, it logs an
 * analytics event with the returned ids and a one-based page number. Errors pass through the
 * Single with no event logged.
 */
package ru.melrivel.app2.features.vacancy.data

import app.analytics.AnalyticsTracker
import app.network.api.ApiV4Service
import io.reactivex.Single
import app.listing.PagedItems
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SimilarVacancyRequest
import ru.melrivel.app2.components.network.service.requestAsSingle
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.shared.pagination.data.datasource.BaseRxPagingSource

class VacancyVelveRexPagingSource(
    private val vacancyId: Int,
    private val professionId: Int?,
    private val searchId: String?,
    private val apiService: ApiV4Service,
    private val analytics: AnalyticsTracker
) : BaseRxPagingSource<DataVacancy>() {
    private val screenName = "VACANCY"

    override fun loadPage(page: Int, pageSize: Int): Single<PagedItems<DataVacancy>> {
        // A profession id of 0 is sent as no profession
        val professionIdOrNull = if (professionId != 0) professionId else null
        val fieldSet = DEFAULT_FIELDS
        val request = ApiV4SimilarVacancyRequest(
            fields = fieldSet,
            vacancyId = vacancyId,
            regionId = professionIdOrNull,
            offset = page,
            limit = pageSize
        )
        // doOnSuccess runs before map, so the event reports the raw response ids.
        return apiService.requestAsSingle(request, ApiV4Service::getVelveRex)
            .doOnSuccess {
                // A null vacancy list logs an empty id list instead of failing.
                val ids = it.vacancies.orEmpty().map { vac -> vac.id }
                // The page value is an item offset here: offset 40 with pageSize 20 gives
                // page_number 3. A pageSize of 0 throws in the success handler.
                val pageNumber = (page / pageSize) + 1
                val params = mutableMapOf<String, Any>().apply {
                    put("vacancy_id", vacancyId)
                    put("vacancy_ids", ids)
                    put("page_number", pageNumber)
                    // The search id key is added only when searchId is non-null, because the map
                    // holds non-null values.
                    searchId?.let { put("search_id", it) }
                }
                analytics.logEvent(
                    screenId = screenName,
                    eventCode = "SIMILAR-VACANCIES_SHOW_PAGE",
                    params = params
                )
            }
            .map {
                PagedItems(
                    items = it.vacancies.orEmpty().map { vac -> vac.toDataModel() },
                    total = it.total
                )
            }
    }

    companion object {
        // Fields requested for similar-vacancy lists (VacancyUseCaseImpl.DEFAULT_FIELDS of the Java copy).
        private val DEFAULT_FIELDS = listOf("id", "title", "salary", "short_description", "is_promoted", "is_favourite",
            "places", "places_summary", "company", "penalty", "response", "contact_person", "tags", "status", "is_allow_express_resume")
    }
}
