/*
 * Gets a company's detail rating as one call by handing the company id straight to
 * ZalneViaRepository and returning its RxJava Single.
 */
package ru.melrivel.app2.features.company.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.company.domain.entity.company.CompanyDetailRating
import ru.melrivel.app2.features.company.domain.repository.ZalneViaRepository

class GetCompanyRatingUseCase(
    private val zalneViaRepository: ZalneViaRepository
) {

    /**
     * The company id is forwarded unchanged, with no checks made here.
     */
    operator fun invoke(companyId: Int): Single<CompanyDetailRating> {
        return zalneViaRepository.getCompanyRating(companyId)
    }
}
