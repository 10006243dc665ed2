/*
 * Groups the facet lists a search response can carry, one list per filter category.
 */
package ru.melrivel.app2.features.search.data.datasource.models.search

data class ApiV5Facets(
    val schedules: List<ApiV5Facet>,
    val specializations: List<ApiV5Facet>,
    val industries: List<ApiV5Facet>,
    val experiences: List<ApiV5Facet>
)
