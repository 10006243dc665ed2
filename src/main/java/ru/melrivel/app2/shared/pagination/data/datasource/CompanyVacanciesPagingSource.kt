/*
 * Pages through one company's vacancies with the v5 search API, optionally narrowed to a region,
 * and maps each result into DataVacancy. Each page load also writes every returned vacancy's
 * favourite flag into VacancyFavoriteCache, so cached flags follow the server for loaded items.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.network.api.VacancySearchApi
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import io.reactivex.Single
import app.listing.PagedItems
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Filter
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5FilterLocation
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5SearchFilter
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import app.search.VacancyFields
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel

class CompanyVacanciesPagingSource(
    private val searchApi: VacancySearchApi,
    private val companyId: Int,
    private val regionId: Int?,
    private val favoriteStorage: VacancyFavoriteCache
) : BaseRxPagingSource<DataVacancy>() {

    override fun loadPage(offset: Int, limit: Int): Single<PagedItems<DataVacancy>> {
        // A null regionId goes through unchanged in the location filter, and companyIds always
        // holds just this companyId.
        val baseRequest = BaseRequest(
            request = ApiV5SearchRequest(
                filter = ApiV5SearchFilter(
                    location = ApiV5FilterLocation(
                        regionId = regionId,
                    ),
                    filters = ApiV5Filter(
                        companyIds = listOf(companyId)
                    )
                ),
                VacancyFields.vacancyFields,
                limit = limit,
                offset = offset,
            )
        )
        // The cache writes run inside map, so they happen only when the search succeeds. The total
        // is read from the response rather than counted from the page.
        return searchApi.searchVacanciesWithSimilar(request = baseRequest)
            .map { it.response }
            .map { response ->
                PagedItems(
                    response.vacancies.map { vacancy ->
                        favoriteStorage.setFavorite(vacancy.id, vacancy.isFavourite)
                        // The favourite flag is stored before conversion, once per vacancy, in
                        // response order.
                        vacancy.toDataModel()
                    },
                    response.total
                )
            }
    }
}
