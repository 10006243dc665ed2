/*
 * Holds the returned suggestions; the list itself is nullable, so check it before use.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.address

data class ApiV4AddressSuggestResponse(
    val suggestions: List<ApiV4AddressSuggestion>?
)
