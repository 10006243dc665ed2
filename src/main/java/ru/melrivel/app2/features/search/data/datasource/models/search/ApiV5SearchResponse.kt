/*
 * Search result from the API: two counts, the vacancies found and an optional set of facet lists.
 */
package ru.melrivel.app2.features.search.data.datasource.models.search

import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

data class ApiV5SearchResponse(
    val total: Int,
    val relevant: Int,
    val vacancies: List<ApiV4Vacancy>,
    val facets: ApiV5Facets?
)
