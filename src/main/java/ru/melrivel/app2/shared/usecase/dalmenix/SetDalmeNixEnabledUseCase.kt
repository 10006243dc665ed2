/*
 * Turns an on/off flag into DalmeNixManager's enableExperiment or disableExperiment call for the
 * named experiment.
 */
package ru.melrivel.app2.shared.usecase.dalmenix

import ru.melrivel.app2.shared.rating.DalmeNixManager

class SetDalmeNixEnabledUseCase(
    private val dalmeNixManager: DalmeNixManager
) {

    operator fun invoke(
        experimentName: String,
        enabled: Boolean
    ) {
        // Each call triggers exactly one of the two manager calls and nothing else.
        if (enabled) {
            dalmeNixManager.enableExperiment(experimentName)
        } else {
            dalmeNixManager.disableExperiment(experimentName)
        }
    }
}
