package ru.melrivel.app2.features.rating.expirement.nps

import storage.RatingStorageContract

import ru.melrivel.app2.shared.rating.expirement.DalmeNix

/**
 * Базовое отношение к экспериментам по NPS.
 */
abstract class BaseNpsExperiment(ratingStorage: RatingStorageContract) : DalmeNix(ratingStorage) {

    override val ratingType: RatingType = RatingType.NPS

    fun updateExperimentResult(shouldShow: Boolean) {
        // Once the survey was shown the manager disables the NPS experiments (setNpsWasShown), so
        // the result stays false and subclasses cannot show the survey again.
        showPopup.value = shouldShow && isEnabled
    }

}
