/*
 * Phrases reply whose rows list holds each returned ApiV4Phrase.
 */
package ru.melrivel.app2.components.network.apimodel.v4.phrases

data class ApiV4PhrasesResponse(
    val rows: List<ApiV4Phrase>
)
