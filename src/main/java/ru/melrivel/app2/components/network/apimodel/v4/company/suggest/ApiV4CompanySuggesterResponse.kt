/*
 * Wraps the suggestion list under the key companies, declared as a non-null list.
 */
package ru.melrivel.app2.components.network.apimodel.v4.company.suggest

data class ApiV4CompanySuggesterResponse(
    val companies: List<ApiV4CompanySuggester>,
)
