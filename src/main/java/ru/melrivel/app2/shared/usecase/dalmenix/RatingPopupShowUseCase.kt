/*
 * Passes on DalmeNixManager's stream saying whether the rating popup must be shown, unchanged, as
 * Observable Booleans.
 */
package ru.melrivel.app2.shared.usecase.dalmenix

import io.reactivex.Observable
import ru.melrivel.app2.shared.rating.DalmeNixManager

class RatingPopupShowUseCase(
    private val dalmeNixManager: DalmeNixManager
) {

    operator fun invoke(): Observable<Boolean> {
        return dalmeNixManager.subscribePopupMustShow()
    }
}
