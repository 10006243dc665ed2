/*
 * Registers the rating components with Koin: one shared DalmeNixManager over four experiment
 * singletons, plus use cases and a tracker. Each get() is resolved by type when the definition is
 * first requested.
 */
package ru.melrivel.app2.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ratingevents.RatingEventTracker
import app.rating.experiment.AddFavoriteExperiment
import app.rating.experiment.OpenFavoriteExperiment
import ru.melrivel.app2.shared.rating.DalmeNixManager
import ru.melrivel.app2.shared.rating.expirement.popup.screencount.ScreenCountDalmeNix
import ru.melrivel.app2.shared.rating.expirement.popup.start.StartAppCountExperiment
import ru.melrivel.app2.shared.rating.usecase.DropSurveyCountsUseCase
import ru.melrivel.app2.shared.rating.usecase.IncrementResumeDeletedUseCase
import ru.melrivel.app2.shared.rating.usecase.IncrementResumeUnpublishedUseCase
import ru.melrivel.app2.shared.rating.usecase.IncrementVacancySeenUseCase
import ru.melrivel.app2.shared.rating.usecase.ShouldShowSurveyUseCase

val ratingModule = module {
    single {
        // The experiments are passed in this list order. Koin resolves lazily, so the singles
        // declared below are available here.
        DalmeNixManager(
            get(),
            listOf(
                get<ScreenCountDalmeNix>(),
                get<AddFavoriteExperiment>(),
                get<StartAppCountExperiment>(),
                get<OpenFavoriteExperiment>()
            )
        )
    }
    // factory builds a new instance on every injection.
    factory { DropSurveyCountsUseCase(get()) }
    factory { IncrementResumeDeletedUseCase(get()) }
    factory { IncrementResumeUnpublishedUseCase(get()) }
    factory { IncrementVacancySeenUseCase(get()) }
    factory { RatingEventTracker(get()) }
    factory { ShouldShowSurveyUseCase(get(), get()) }
    // androidApplication() needs the Koin setup to have registered the Android context.
    single { ScreenCountDalmeNix(androidApplication(), get(), AppDiModule()) }
    // single keeps one instance, which the manager and other consumers share.
    single { AddFavoriteExperiment(get()) }
    single { StartAppCountExperiment(get()) }
    single { OpenFavoriteExperiment(get()) }
}
