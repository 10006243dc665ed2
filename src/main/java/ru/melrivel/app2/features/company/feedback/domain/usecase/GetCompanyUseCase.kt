/*
 * Exposes the CompanyIdName held in ZalneViaDataRepository as a Flow whose emissions may be null.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class GetCompanyUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * Nothing is cached here, so each call returns whatever Flow the repository provides.
     */
    operator fun invoke(): Flow<CompanyIdName?> = repository.getCompany()
}
