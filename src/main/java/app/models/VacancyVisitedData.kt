/*
 * Pairs a vacancy with a flag telling whether it was visited.
 */
package app.models

import ru.melrivel.app2.components.models.vacancy.DataVacancy

data class VacancyVisitedData(val vacancy: DataVacancy, val visited: Boolean)
