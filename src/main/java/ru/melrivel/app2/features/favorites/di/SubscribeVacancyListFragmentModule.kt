package ru.melrivel.app2.features.favorites.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.network.ApiConstantsKt
import ru.melrivel.app2.features.favorites.presentation.subscriptionvacancies.SubscribeVacancyListFragmentViewModelImpl

internal val subscribeVacancyListFragmentModule = module {
    // subscribeId must be passed as a parameter when requesting the view model; Koin cannot supply
    // it itself.
    viewModel { (subscribeId: Int) -> SubscribeVacancyListFragmentViewModelImpl(subscribeId, get(), get()) }
    // The saved search's vacancies: the search read back from the subscription (v5), run by the v5 search
    factory { vacancies.VacancySource(get(named(ApiConstantsKt.API_V5_SUBSCRIPTION)), get(named("API_V5_SEARCH")), get()) }
}
