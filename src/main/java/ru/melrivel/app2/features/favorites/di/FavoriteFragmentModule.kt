package ru.melrivel.app2.features.favorites.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.favorites.presentation.pager.FavoriteFragmentViewModelImpl

internal val favoriteFragmentModule = module {
    // Koin resolves both constructor arguments from its graph when the view model is first
    // requested.
    viewModel { FavoriteFragmentViewModelImpl(get(), get()) }
    single { tracking.FavoriteEventSender() }
    // The user's statistics (v4 me/statistics.json): the subscriptions with new vacancies count the pager's badge
    single<app.source.UserSource> { app.source.UserSourceImpl(get(org.koin.core.qualifier.named("API_V4"))) }
}
