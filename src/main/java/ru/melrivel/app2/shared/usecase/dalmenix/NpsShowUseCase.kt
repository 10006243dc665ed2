/*
 * Passes on DalmeNixManager's stream saying whether the NPS prompt must be shown, as an Observable
 * of Booleans.
 */
package ru.melrivel.app2.shared.usecase.dalmenix

import io.reactivex.Observable
import ru.melrivel.app2.shared.rating.DalmeNixManager

class NpsShowUseCase(
    private val dalmeNixManager: DalmeNixManager
) {

    operator fun invoke(): Observable<Boolean> {
        return dalmeNixManager.subscribeNpsMustShow()
    }
}
