/*
 * Runs one page of a vacancy search and turns the results into positioned list items. The optional
 * `SearchFilter` is converted to the v5 filter and sent with `offset`, `limit` and a fixed field
 * set. When the filter asks for similar results, the `velveRex` entries are appended after the
 * main vacancies. While mapping, each vacancy's favourite flag is written into the shared
 * `VacancyFavoriteCache`, so loading a page also updates that cache. Each item carries its
 * absolute position and whether it came from the similar list.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.network.api.VacancySearchApi
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5SearchFilter
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import app.listing.PagedItems
import app.listing.VacancyListItem
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import io.reactivex.Single
import app.search.VacancyFields

class SearchVacanciesPagingSource(
    private val api: VacancySearchApi,
    private val filter: SearchFilter?,
    private val favouriteStore: VacancyFavoriteCache
) : BaseRxPagingSource<VacancyListItem<DataVacancy>>() {

    /**
     * A null filter sends a null filter in the request and also disables the appended similar
     * list.
     */
    override fun loadPage(offset: Int, limit: Int): Single<PagedItems<VacancyListItem<DataVacancy>>> =
        api.searchVacanciesWithSimilar(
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
            .map { response ->

                val vacancies = (
                    response.vacancies +
                        if (filter?.includeSimilar == true) {
                            // A missing `velveRex` list counts as empty, so nothing is appended.
                            response.velveRex.orEmpty()
                        } else {
                            // When the filter is null or `includeSimilar` is not true, only the
                            // main vacancies are mapped.
                            listOf()
                        }
                    )
                    .mapIndexed { index: Int, vacancy: ApiV4Vacancy ->
                        favouriteStore.setFavorite(vacancy.id, vacancy.isFavourite)
                        // Membership is checked with `contains` on `velveRex` even when that list
                        // was not appended, so any main vacancy equal to a `velveRex` entry is
                        // also marked similar.
                        val isSimilar = response.velveRex.orEmpty().contains(vacancy)
                        // The position is `offset + index`: offset 20 and index 3 give 23. The
                        // last flag matches `response.vacancies.lastIndex`, so with 10 main and 5
                        // similar items only index 9 is flagged. An empty main list gives -1, so
                        // no item is flagged.
                        VacancyListItem<DataVacancy>(
                            offset + index,
                            vacancy.toDataModel().copy(isSimilar = isSimilar),
                            false,
                            index == response.vacancies.lastIndex
                        )
                    }

                // `total` comes straight from the response. Appended similar items can make this
                // page longer than the main result list.
                PagedItems(
                    items = vacancies,
                    total = response.total
                )
            }
}
