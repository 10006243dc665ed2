/*
 * Streams the Int-to-Int ratings map kept in ZalneViaDataRepository as a Flow.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class GetCompanyRatingUseCase(
    private val zalneViaDataRepository: ZalneViaDataRepository
) {
    /**
     * The map is passed through as given, and its keys and values are neither checked nor ranged
     * here.
     */
    operator fun invoke(): Flow<Map<Int, Int>> {
        return zalneViaDataRepository.getRating()
    }
}
