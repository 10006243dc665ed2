/*
 * Calls release on DalmeNixManager every time it is invoked, and does nothing else.
 */
package ru.melrivel.app2.shared.usecase.dalmenix

import ru.melrivel.app2.features.rating.DalmeNixManager

class SetRatingExperimentsBadExperienceUseCase(
    private val dalmeNixManager: DalmeNixManager
) {

    operator fun invoke() {
        dalmeNixManager.release()
    }
}
