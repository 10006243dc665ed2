package ru.melrivel.app2.features.favorites.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.favorites.presentation.subscriptions.FavoriteSubscriptionsFragmentViewModelImpl

internal val favoriteSubscriptionsFragmentModule = module {
    viewModel { FavoriteSubscriptionsFragmentViewModelImpl(get(), get(), get(), get(), get()) }
    // Deletes a saved search (v5 subscription API)
    factory { usecase.SubscriptionDeleter(get(org.koin.core.qualifier.named(ru.melrivel.app2.components.network.ApiConstantsKt.API_V5_SUBSCRIPTION))) }
}
