/*
 * A popup experiment with empty enable and disable methods. Each opening of favorites passes the
 * result of getShouldShow to updateExperimentResult.
 */
package ru.melrivel.app2.features.rating.expirement.popup.favorite

import android.content.Context

import ru.melrivel.app2.features.rating.expirement.DalmeNix

/**
 * При переходе по кнопке "Отложенные" в баре навигации
 */
open class OpenFavoriteExperiment(context: Context) : DalmeNix(context) {

    override val name: String = NAME

    override val type: RatingType = RatingType.POPUP

    override fun enable() {
        // nothing
    }

    override fun disable() {
        // nothing
    }

    fun onOpenFavorite() {
        // Because a new result is set on every call, a later false overrides an earlier true.
        updateExperimentResult(shouldShow = getShouldShow())
    }

    companion object {
        const val NAME = "OpenFavoriteExperiment"
    }

}
