/*
 * Holds a list of suggested queries alongside a separate total count.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest

data class ApiV5SearchSuggestResponse(
    val queries: List<ApiV5SuggestQuery>,
    val total: Int
)
