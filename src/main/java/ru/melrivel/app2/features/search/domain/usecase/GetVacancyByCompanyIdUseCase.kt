/*
 * Fetches one page of a company's vacancies by delegating to SearchRepository with the default
 * field set, so callers choose only the company, page size and offset.
 */
package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Single

import ru.melrivel.app2.features.search.domain.entity.SearchResponseDataModel
import ru.melrivel.app2.features.search.domain.repository.SearchRepository
import ru.melrivel.app2.features.search.utils.VACANCIES_FILTER_FIELDS_DEFAULT

class GetVacancyByCompanyIdUseCase(
    private val repository: SearchRepository
) {

    operator fun invoke(
        companyId: Int,
        limit: Int,
        offset: Int
    ): Single<SearchResponseDataModel> {
        return repository.searchVacancyByCompanyId(
            companyId, VACANCIES_FILTER_FIELDS_DEFAULT, limit, offset
        )
    }
}
