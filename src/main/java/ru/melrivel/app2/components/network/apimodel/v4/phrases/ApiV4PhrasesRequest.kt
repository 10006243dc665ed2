/*
 * Request body for phrases that wraps a single filter object under the key filter.
 */
package ru.melrivel.app2.components.network.apimodel.v4.phrases

data class ApiV4PhrasesRequest(
    val filter: ApiV4PhrasesRequestFilter
)
