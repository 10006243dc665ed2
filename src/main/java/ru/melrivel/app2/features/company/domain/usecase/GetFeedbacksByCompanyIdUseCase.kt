/*
 * Gives out a paging source of one company's feedbacks, which ZalneViaRepository creates rather
 * than this class.
 */
package ru.melrivel.app2.features.company.domain.usecase

import ru.melrivel.app2.features.company.data.datasource.ZalneViaPagingSource
import ru.melrivel.app2.features.company.domain.repository.ZalneViaRepository

class GetFeedbacksByCompanyIdUseCase(
    private val repository: ZalneViaRepository
) {

    /**
     * Returns the data-layer paging source type directly, so callers of this domain use case
     * depend on that data class.
     */
    operator fun invoke(companyId: Int): ZalneViaPagingSource {
        return repository.getCompanyFeedbacks(companyId)
    }
}
