/*
 * Calls the rating event repository's sendEvent and hands no result back to the caller.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import ru.melrivel.app2.shared.ratingui.domain.repository.RatingEventRepository

class SendShowRatingEventUseCase(
    private val ratingEventRepository: RatingEventRepository,
) {
    operator fun invoke() {
        ratingEventRepository.sendEvent()
    }
}
