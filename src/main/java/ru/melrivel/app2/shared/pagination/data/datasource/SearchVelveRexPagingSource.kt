/*
 * Loads one page of search results as plain `DataVacancy` values. It uses the same search call as
 * the combined list but keeps only `response.vacancies`. On each successful response, and before
 * mapping, it logs an analytics event. The event records the search parameters, the ids on the
 * page, a 1-based page number and `searchId` if present. Mapping also writes every vacancy's
 * favourite flag into the shared cache. A failed request logs nothing, because the logging sits in
 * `doOnSuccess`.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.analytics.AnalyticsTracker
import app.network.api.VacancySearchApi
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5SearchFilter
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import app.listing.PagedItems
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import io.reactivex.Single
import app.search.VacancyFields

class SearchVelveRexPagingSource(
    private val searchId:String?,
    private val api: VacancySearchApi,
    private val filter: SearchFilter?,
    private val favouriteStore: VacancyFavoriteCache,
    private val analytics: AnalyticsTracker
) : BaseRxPagingSource<DataVacancy>() {

    /**
     * Passed as the section of every event this source logs.
     */
    private val ANALYTICS_SECTION = "similar_company_vacancies"

    override fun loadPage(offset: Int, limit: Int): Single<PagedItems<DataVacancy>> =
        api
            .searchVacanciesWithSimilar(
                BaseRequest(
                    ApiV5SearchRequest(
                        filter = filter?.toApiV5SearchFilter(),
                        fields = VacancyFields.vacancyFieldsWithSimilar,
                        limit = limit,
                        offset = offset,
                        false
                    )
                )
            )
            .map { it.response }
            .doOnSuccess { response ->
                val map = mutableMapOf<String, Any>()
                // A separate request object is built just for logging: it has an empty field list,
                // and the filter is converted a second time.
                val searchParams = ApiV5SearchRequest(
                    filter = filter?.toApiV5SearchFilter(),
                    fields = listOf(),
                    limit =  limit,
                    offset = offset
                )
                // Ids come only from the main vacancies, in response order; `velveRex` entries are
                // not logged.
                val ids = response.vacancies.map { it.id }
                map["search_params"] = searchParams
                // `page_number` uses integer division. Offset 40 with limit 20 gives 3, and offset
                // 30 gives 2. A zero limit would throw here and fail the `Single`.
                map["vacancy_ids"] = ids
                // pages are numbered from 1
                map["page_number"] = (offset / limit + 1)
                // The `search_id` key is left out entirely when `searchId` is null.
                searchId?.let { map["search_id"] = it }
                // Logging runs before the mapping below, so the favourite cache is not yet updated
                // when the event is sent.
                analytics.logEvent(ANALYTICS_SECTION, "VACANCY-SEARCH-RESULTS_SHOW_PAGE", map)
            }
            .map { response ->

                val vacancies = response.vacancies
                    .mapIndexed { index: Int, vacancy: ApiV4Vacancy ->
                        favouriteStore.setFavorite(vacancy.id, vacancy.isFavourite)
                        // Always false here, since this source never includes the similar list.
                        val isSimilar = false
                        vacancy.toDataModel().copy(isSimilar = isSimilar)
                    }

                // `total` is the server's count; this page's size is `response.vacancies.size`.
                PagedItems(
                    items = vacancies,
                    total = response.total
                )
            }
}
