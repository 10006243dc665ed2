/*
 * Returns the repository's paging source of vacancies that match one resume statistic filter,
 * which is picked out only by its integer id.
 */
package ru.melrivel.app2.shared.usecase.search

import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByResumeStatisticFilterPagingSource
import ru.melrivel.app2.shared.repository.search.VacanciesPaginationRepository

class GetVacanciesByResumeStatisticFilterUseCase(private val repository: VacanciesPaginationRepository) {
    operator fun invoke(filterId: Int): VacanciesByResumeStatisticFilterPagingSource =
        repository.getVacanciesByResumeStatisticFilter(filterId)
}
