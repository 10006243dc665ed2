/*
 * Declares the search data source as RxJava Single calls: suggestions by type with an optional
 * query and region, paged vacancy search, and vacancy search for the map.
 */
package ru.melrivel.app2.features.search.domain.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.search.SearchResponseDataModel
import ru.melrivel.app2.components.models.search.SearchSuggestResponse
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

interface SearchRepository {

    fun searchSuggest(
        type: Int,
        query: String? = null,
        regionId: Int? = null
    ): Single<SearchSuggestResponse>

    fun searchVacancy(
        filter: SearchFilter,
        ids: List<String>,
        page: Int,
        perPage: Int,
        withSimilar: Boolean,
    ): Single<SearchResponseDataModel>

    /**
     * Unlike searchVacancy, this takes no page, perPage or withSimilar arguments.
     */
    fun searchVacancyOnMap(
        filter: SearchFilter,
        ids: List<String>
    ): Single<SearchResponseDataModel>
}
