package ru.melrivel.app2.features.favorites.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.favorites.presentation.subscriptionvacancies.SubscribeVacancyListFragmentViewModelImpl

internal val subscribeVacancyListFragmentModule = module {
    // subscribeId must be passed as a parameter when requesting the view model; Koin cannot supply
    // it itself.
    viewModel { (subscribeId: Int) -> SubscribeVacancyListFragmentViewModelImpl(subscribeId, get(), get()) }
}
