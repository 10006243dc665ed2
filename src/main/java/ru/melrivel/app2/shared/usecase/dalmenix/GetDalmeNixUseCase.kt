/*
 * Looks up a named experiment in DalmeNixManager and returns it cast to the DalmeNix subtype the
 * caller asks for.
 */
package ru.melrivel.app2.shared.usecase.dalmenix

import ru.melrivel.app2.shared.rating.DalmeNixManager
import ru.melrivel.app2.shared.rating.expirement.DalmeNix

class GetDalmeNixUseCase(
    val dalmeNixManager: DalmeNixManager
) {

    /**
     * Because T is reified, the cast is checked where this is called, so an experiment of another
     * type throws ClassCastException there.
     */
    inline operator fun <reified T : DalmeNix> invoke(experimentName: String): T {
        return dalmeNixManager.getExperiment(experimentName) as T
    }
}
