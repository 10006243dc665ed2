package ru.melrivel.app2.components.network.apimodel.v5.search

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

/**
 * Only velveRex and facets may be null; vacancies is required.
 */
data class ApiV5SearchResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("relevant") val relevant: Int,
    @SerializedName("vacancies") val vacancies: List<ApiV4Vacancy>,
    @SerializedName("similar_vacancies") val velveRex: List<ApiV4Vacancy>?,
    @SerializedName("facets") val facets: ApiV5Facets?
)
