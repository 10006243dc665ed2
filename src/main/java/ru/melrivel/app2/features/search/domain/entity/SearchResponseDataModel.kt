/*
 * Vacancy search result holding total and relevant counts plus the returned vacancies.
 */
package ru.melrivel.app2.features.search.domain.entity

import ru.melrivel.app2.components.models.vacancy.DataVacancy

data class SearchResponseDataModel(
    val total: Int,
    val relevant: Int,
    val vacancies: List<DataVacancy>
)
