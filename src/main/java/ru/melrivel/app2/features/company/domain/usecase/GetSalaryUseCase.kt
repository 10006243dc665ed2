/*
 * Fetches salary aggregations for a company in slices by forwarding the company id, limit and
 * offset to CompanyRepository and returning its Single.
 */
package ru.melrivel.app2.features.company.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalaryData
import ru.melrivel.app2.features.company.domain.repository.CompanyRepository

class GetSalaryUseCase(
    private val companyRepository: CompanyRepository
) {
    /**
     * Limit and offset pass through in the same order, with no checks or defaults, so
     * getSalaryAggregations decides what they mean.
     */
    operator fun invoke(companyId: Int, limit: Int, offset: Int): Single<CompanySalaryData> {
        return companyRepository.getSalaryAggregations(companyId, limit, offset)
    }

}
