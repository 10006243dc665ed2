package ru.melrivel.app2.features.favorites.di

import app.navigation.coordinators.FavoritesCoordinator
import app.subscription.SubscriptionView
import favorites.FavoriteVacanciesRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.favorites.presentation.favoritevacancies.FavoriteVacanciesFragmentViewModelImpl

internal val favoriteVacanciesFragmentModule = module {
    viewModel { FavoriteVacanciesFragmentViewModelImpl(get(), get(), get(), get()) }

    // Factory scope gives each injection a new repository rather than a shared instance.
    factory { FavoriteVacanciesRepository(get(), get(), get()) }

    // The favourites screens' router (opens a vacancy, goes back to the search); bound nowhere else.
    factory<SubscriptionView> { FavoritesCoordinator(get()) }
}
