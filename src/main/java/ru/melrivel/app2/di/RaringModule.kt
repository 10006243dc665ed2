/*
 * Koin module for the rating feature: a DalmeNixManager plus six other rating classes, each
 * declared as single, so one shared instance is created lazily on first request.
 */
package ru.melrivel.app2.di

import org.koin.dsl.module
import ru.melrivel.app2.features.rating.DalmeNixManager
import ru.melrivel.app2.features.rating.expirement.nps.calls.VacancyCallsCountNpsExperiment
import ru.melrivel.app2.features.rating.expirement.nps.responds.VacancyRespondsNpsExperiment
import ru.melrivel.app2.features.rating.expirement.popup.favorite.AddFavoriteExperiment
import ru.melrivel.app2.features.rating.expirement.popup.favorite.OpenFavoriteExperiment
import ru.melrivel.app2.features.rating.expirement.popup.screencount.ScreenCountDalmeNix
import ru.melrivel.app2.features.rating.expirement.popup.start.StartAppCountExperiment

val ratingModule = module {

    single { DalmeNixManager() }

    // Only the dispatcher is built here directly. The other arguments are resolved by type from
    // Koin, so matching definitions must exist in a loaded module or the first lookup fails.
    single { ScreenCountDalmeNix(get(), get(), get(), FragmentScreenCountDispatcher()) }
    single { AddFavoriteExperiment(get(), get(), get(), get()) }
    single { StartAppCountExperiment(get(), get(), get(), get()) }

    single { OpenFavoriteExperiment(get(), get(), get(), get()) }
    single { VacancyCallsCountNpsExperiment(get(), get(), get(), get(), get()) }
    single { VacancyRespondsNpsExperiment(get(), get(), get(), get(), get()) }
}
