/*
 * Records in DalmeNixManager that the NPS prompt has been shown.
 */
package ru.melrivel.app2.shared.usecase.dalmenix

import ru.melrivel.app2.shared.rating.DalmeNixManager

class SetNpsShownUseCase(
    private val dalmeNixManager: DalmeNixManager
) {

    operator fun invoke() {
        dalmeNixManager.setNpsWasShown()
    }
}
