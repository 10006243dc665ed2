/*
 * Bundles vacancies with two counts, total and relevant, stored separately from the list.
 */
package ru.melrivel.app2.components.models.search

import ru.melrivel.app2.components.models.vacancy.DataVacancy

data class SearchResponseDataModel(
    val total: Int,
    val relevant: Int,
    val vacancies: List<DataVacancy>
)
