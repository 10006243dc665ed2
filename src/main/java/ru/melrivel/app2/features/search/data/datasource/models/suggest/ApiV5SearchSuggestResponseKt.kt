/*
 * Converts the suggest response into a domain model that keeps the server total and only non-blank
 * names.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest

import ru.melrivel.app2.features.search.domain.entity.SearchSuggestResponse

internal fun ApiV5SearchSuggestResponse.toDataModel(): SearchSuggestResponse {
    return SearchSuggestResponse(
        total,
        queries
            .filter { !it.name.isNullOrBlank() }
            .map {
                // Unreachable after the filter; needed because the smart cast does not carry into
                // this lambda. Names ["a", null, " "] give ["a"], while total stays the server's
                // value.
                it.name ?: ""
            }
    )
}
