/*
 * One facet entry from the search API, holding a numeric value, a name and a total.
 */
package ru.melrivel.app2.features.search.data.datasource.models.search

data class ApiV5Facet(
    val total: Int,
    val value: Int,
    val name: String
)
