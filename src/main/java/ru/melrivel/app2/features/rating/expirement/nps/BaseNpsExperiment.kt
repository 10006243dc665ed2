package ru.melrivel.app2.features.rating.expirement.nps

import android.content.Context

import ru.melrivel.app2.features.rating.expirement.DalmeNix

/**
 * Базовое отношение к экспериментам по NPS.
 */
abstract class BaseNpsExperiment(context: Context) : DalmeNix(context) {

    override val type: RatingType = RatingType.NPS

    override fun updateExperimentResult(shouldShow: Boolean) {
        // Once npsWasShown is set the result is always false, so subclasses cannot show the survey
        // again.
        super.updateExperimentResult(shouldShow && !prefs.npsWasShown)
    }

}
