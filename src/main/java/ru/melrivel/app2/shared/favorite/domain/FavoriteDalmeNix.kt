package ru.melrivel.app2.shared.favorite.domain

import app.rating.experiment.AddFavoriteExperiment
import io.reactivex.subjects.BehaviorSubject

/**
 * The add-to-favorite rating experiment as SetVacancyFavoriteScenario triggers it: a successful add
 * emits [value] to the experiment's result [subject].
 */
class FavoriteDalmeNix(private val experiment: AddFavoriteExperiment) {

    val subject: BehaviorSubject<Boolean> get() = experiment.resultSubject

    /** The rating popup is due after an add only while the experiment is enabled. */
    val value: Boolean get() = experiment.isEnabled
}
