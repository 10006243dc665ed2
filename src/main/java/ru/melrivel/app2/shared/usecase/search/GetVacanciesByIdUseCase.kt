/*
 * Builds a paging source over the vacancies with the given ids by delegating straight to the
 * pagination repository.
 */
package ru.melrivel.app2.shared.usecase.search

import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByIdsPagingSource
import ru.melrivel.app2.shared.repository.search.VacanciesPaginationRepository

class GetVacanciesByIdUseCase(private val repository: VacanciesPaginationRepository) {
    operator fun invoke(ids: List<Int>): VacanciesByIdsPagingSource = repository.getVacanciesByIds(ids)
}
