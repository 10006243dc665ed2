/*
 * Starts a vacancy search for a SearchFilter by delegating to the pagination repository, which
 * returns the concrete SearchVacanciesPagingSource for the caller to page through.
 */
package ru.melrivel.app2.shared.usecase.search

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.pagination.data.datasource.SearchVacanciesPagingSource
import ru.melrivel.app2.shared.repository.search.VacanciesPaginationRepository

class SearchVacanciesUseCase(private val repository: VacanciesPaginationRepository) {

    operator fun invoke(filter: SearchFilter): SearchVacanciesPagingSource = repository.searchVacancies(filter)

}
