/*
 * Lists schedule, industry and experience facet entries; each defaults to an empty list, but the
 * types still allow null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.search

data class ApiV4Facets(
    val schedules: List<ApiV4FacetEntry>? = emptyList(),
    val industries: List<ApiV4FacetEntry>? = emptyList(),
    val experiences: List<ApiV4FacetEntry>? = emptyList(),
)
