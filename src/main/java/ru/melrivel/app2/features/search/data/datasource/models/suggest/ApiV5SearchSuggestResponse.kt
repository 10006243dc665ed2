/*
 * Page of suggested queries returned by the suggest endpoint.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest

internal data class ApiV5SearchSuggestResponse(
    val queries: List<ApiV5SuggestQuery>,
    val total: Int
)
