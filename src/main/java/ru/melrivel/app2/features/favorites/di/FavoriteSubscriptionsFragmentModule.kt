package ru.melrivel.app2.features.favorites.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.favorites.presentation.subscriptions.FavoriteSubscriptionsFragmentViewModelImpl

internal val favoriteSubscriptionsFragmentModule = module {
    viewModel { FavoriteSubscriptionsFragmentViewModelImpl(get(), get(), get(), get(), get()) }
    // The bottom bar's state that the main activity's screens share (the tab's favourites badge; CompanyFragment's too); bound nowhere else
    viewModel { ru.melrivel.app2.components.ui.mvvm.bottombar.BottomBarViewModelImpl(get()) }
    // Deletes a saved search (v5 subscription API)
    factory { usecase.SubscriptionDeleter(get(org.koin.core.qualifier.named(ru.melrivel.app2.components.network.ApiConstantsKt.API_V5_SUBSCRIPTION))) }
}
