/*
 * Exposes the advantages text held by ZalneViaDataRepository as a Flow that may emit null.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class GetAdvantagesUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * Returns the repository's Flow directly, with no mapping or filtering.
     */
    operator fun invoke(): Flow<String?> = repository.getAdvantages()
}
