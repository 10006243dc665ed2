/*
 * Suggest result: a total count and the list of suggested strings.
 */
package ru.melrivel.app2.features.search.domain.entity

data class SearchSuggestResponse(
    val total: Int,
    val results: List<String>
)
