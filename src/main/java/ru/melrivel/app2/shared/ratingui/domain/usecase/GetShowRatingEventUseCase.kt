/*
 * Exposes the rating event repository's stream of event strings as an invokable use case, returned
 * unchanged.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.shared.ratingui.domain.repository.RatingEventRepository

class GetShowRatingEventUseCase(
    private val ratingEventRepository: RatingEventRepository,
) {
    operator fun invoke(): Observable<String> = ratingEventRepository.getEvent()
}
