/*
 * Pairs the returned profession entries with the response's separate total count.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.professions

data class ApiV5ProfessionsSuggestResponse(
    val professions: List<ApiV5ProfessionsItem>,
    val total: Int
)
