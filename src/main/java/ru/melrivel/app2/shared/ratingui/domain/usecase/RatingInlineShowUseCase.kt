/*
 * Calling this use case returns the Observable from subscribeInlineMustShow on the DalmeNixManager
 * unchanged.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.shared.rating.DalmeNixManager

class RatingInlineShowUseCase(private val dalmeNixManager: DalmeNixManager) {

    operator fun invoke(): Observable<Boolean> = dalmeNixManager.subscribeInlineMustShow()

}
