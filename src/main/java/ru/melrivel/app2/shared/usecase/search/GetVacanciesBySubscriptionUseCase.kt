/*
 * Obtains a paging source of vacancies for one subscription from the repository, typed as the
 * general PagingSource keyed by Int rather than a concrete subclass.
 */
package ru.melrivel.app2.shared.usecase.search

import androidx.paging.PagingSource
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.repository.search.VacanciesPaginationRepository

class GetVacanciesBySubscriptionUseCase(private val repository: VacanciesPaginationRepository) {
    operator fun invoke(subscriptionId: Int): PagingSource<Int, DataVacancy> =
        repository.getSubscriptionVacanciesPagination(subscriptionId)
}
