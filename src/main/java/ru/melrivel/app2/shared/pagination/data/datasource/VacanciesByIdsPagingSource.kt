/*
 * Loads vacancies for a fixed list of ids one page at a time. Each loadPage call takes the ids
 * that fall in the requested index window and asks the vacancies API for them with the fixed field
 * list. It records each returned vacancy's favourite flag in the shared cache and maps the result
 * to the data model. The reported total is always the size of the id list, whatever the API
 * returns.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.network.api.VacanciesApi
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import io.reactivex.Single
import app.listing.PagedItems
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest

class VacanciesByIdsPagingSource(
    private val apiService: VacanciesApi,
    private val ids: List<Int>,
    private val favouritesRepository: VacancyFavoriteCache,
) : BaseRxPagingSource<DataVacancy>() {

    private val totalCount: Int = ids.count()

    override fun loadPage(fromItemIndex: Int, pageSize: Int): Single<PagedItems<DataVacancy>> {
        // A start index past the end returns an empty page without a network call; with 5 ids,
        // fromItemIndex 5 gives an empty page.
        if (fromItemIndex > ids.lastIndex) {
            return Single.just(PagedItems(emptyList(), totalCount))
        }

        // Inclusive end index, clamped to the last id: with 5 ids, from 3 and pageSize 4 give 6,
        // clamped to 4, so ids 3 and 4 are requested.
        var toIndex = fromItemIndex + pageSize - 1
        if (toIndex > ids.lastIndex) {
            toIndex = ids.lastIndex
        }

        val indicesRange: IntRange = (fromItemIndex..toIndex)
        // subList's end is exclusive, hence toIndex + 1; a pageSize of 0 makes toIndex one below
        // the start, so the range is empty and no ids are sent.
        val pageIds: List<Int> = if (indicesRange.isEmpty()) emptyList() else ids.subList(fromItemIndex, toIndex + 1).toList()

        val apiRequest = BaseRequest(
            ApiV4VacanciesRequest(
                fields,
                pageIds
            )
        )

        return apiService.getVacancies(apiRequest)
            .map { it.response }
            .map { response ->
                var items: List<DataVacancy> = emptyList()

                // A null vacancies list yields an empty page that still reports the full id count.
                response.vacancies?.let {
                    items = it.map {
                        // Each item's favourite flag is written to the cache as a side effect
                        // before mapping.
                        favouritesRepository[it.id] = it.isFavourite
                        it.toDataModel()
                    }
                }
                PagedItems(items, totalCount)
            }
    }

    companion object {
        val fields = listOf(
            "id",
            "places",
            "is_favourite",
            "title",
            "salary",
            "is_promoted",
            "company",
            "short_description",
            "response",
            "places_summary",
            "contact_person",
            "status",
            "publish_start_at",
            "responded_recently",
            "short_description"
        )
    }
}
