/*
 * Supplies the paging source of favorite vacancies by delegating to the pagination repository and
 * returning whatever source it builds.
 */
package ru.melrivel.app2.shared.usecase.favorite

import androidx.paging.PagingSource
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.repository.search.VacanciesPaginationRepository

class GetFavoriteVacanciesUseCase(
    private val repository: VacanciesPaginationRepository
) {
    operator fun invoke(): PagingSource<Int, DataVacancy> = repository.getFavoriteVacanciesPagination()
}
