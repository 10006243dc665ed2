/*
 * Holds suggestion strings with a total count stored separately from the list.
 */
package ru.melrivel.app2.components.models.search

data class SearchSuggestResponse(
    val total: Int,
    val results: List<String>
)
