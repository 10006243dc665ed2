/*
 * Wraps the text query for an address suggestion request.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.address

data class ApiV4AddressSuggestRequest(
    val query: String
)
