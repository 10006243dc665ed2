/*
 * Forwards a CompanyIdName, or null, to ZalneViaDataRepository.setCompany.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class SetCompanyUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * The parameter is named name but holds the whole CompanyIdName, and the call does not
     * suspend.
     */
    operator fun invoke(name: CompanyIdName?) {
        repository.setCompany(name)
    }
}
