/*
 * Pairs a vacancy with a flag for whether it was visited.
 */
package ru.melrivel.app2.features.search.domain.models

import ru.melrivel.app2.components.models.vacancy.DataVacancy

data class VacancyVisitedData(
    val vacancy: DataVacancy,
    val visited: Boolean,
)
