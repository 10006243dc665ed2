package ru.melrivel.app2.components.network.apimodel.v5.search

import com.google.gson.annotations.SerializedName as b_2

import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

/**
 * Only velveRex and facets may be null; vacancies is required.
 */
data class ApiV5SearchResponse(
    @b_2("total") val total: Int,
    @b_2("relevant") val relevant: Int,
    @b_2("vacancies") val vacancies: List<ApiV4Vacancy>,
    @b_2("similar_vacancies") val velveRex: List<ApiV4Vacancy>?,
    @b_2("facets") val facets: ApiV5Facets?
)
