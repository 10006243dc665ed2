/*
 * Marks the rating popup as shown in DalmeNixManager, using runBlocking to block the calling
 * thread until the suspend call finishes.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import kotlinx.coroutines.runBlocking
import ru.melrivel.app2.shared.rating.DalmeNixManager

class SetRatingPopUpWasShownUseCase(private val dalmeNixManager: DalmeNixManager) {

    operator fun invoke() {
        runBlocking { dalmeNixManager.setRatingPopupWasShown() }
    }
}
