/*
 * Holds the list of profession suggestions next to the total count the server reports.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest.professions

data class ApiV5ProfessionsSuggestResponse(
    val professions: List<ApiV5ProfessionsItem>,
    val total: Int
)
