/*
 * Row kinds for a vacancy list: fixed loading, progress and divider rows, a similar-vacancies
 * header, and vacancy rows that carry a distance flag and an index.
 */
package app.vacancy2

import ru.melrivel.app2.components.models.vacancy.DataVacancy

sealed class VacancyListItem {
    object LoadingState : VacancyListItem()
    object ProgressState : VacancyListItem()
    data class SimilarHeader(val emptyText: Boolean) : VacancyListItem()
    object DividerState : VacancyListItem()
    data class Vacancy(
        val vacancy: DataVacancy,
        val showDistance: Boolean,
        val index: Int
    ) : VacancyListItem()
}
