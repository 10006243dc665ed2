/*
 * Suggest query parameters: a nullable search text and a required result limit.
 */
package ru.melrivel.app2.components.network.apimodel.v4.company.suggest

data class ApiV4CompanySuggesterRequest(
    val query: String?,
    val limit: Int,
)
