/*
 * Gathers the facet buckets of a search response by category, each list holding ApiV4FacetEntry
 * items.
 */
package ru.melrivel.app2.components.network.model.v4.response.search

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; a missing key
 * keeps its empty list, while an explicit JSON null still yields null.
 */
data class ApiV4Facets(
    val schedules: List<ApiV4FacetEntry>? = listOf(),
    val specializations: List<ApiV4FacetEntry>? = listOf(),
    val industries: List<ApiV4FacetEntry>? = listOf(),
    val experiences: List<ApiV4FacetEntry>? = listOf(),
    val salaries: List<ApiV4FacetEntry>? = listOf()
)
