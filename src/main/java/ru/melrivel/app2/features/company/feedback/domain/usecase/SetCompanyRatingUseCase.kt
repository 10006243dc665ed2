/*
 * Forwards a whole Int-to-Int ratings map to ZalneViaDataRepository.setCompanyRating.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class SetCompanyRatingUseCase(
    private val zalneViaDataRepository: ZalneViaDataRepository
) {
    /**
     * The map is not validated or merged here, and the call does not suspend.
     */
    operator fun invoke(ratings: Map<Int, Int>) {
        zalneViaDataRepository.setCompanyRating(ratings)
    }
}
