package ru.melrivel.app2.features.search.domain.usecase

import ru.melrivel.app2.shared.pagination.data.datasource.CompanyVacanciesPagingSource
import ru.melrivel.app2.shared.repository.search.VacanciesPaginationRepository

/**
 * use case for getting company vacancies
 */
class GetCompanyVacanciesPaginationUseCase(
    private val vacanciesPaginationRepository: VacanciesPaginationRepository
) {

    /*
        * get company(agency, employer) vacancies
        * @param id - agency id
        * @return response result data vacancy paginated list
    */
    operator fun invoke(id: Int): CompanyVacanciesPagingSource {
        // Returns a paging source built for this id. The id is passed through unchanged, and the
        // doc above names it an agency id.
        return vacanciesPaginationRepository.getCompanyVacanciesPagination(id)
    }
}
