/*
 * Registers a Koin module that builds the screen's view model, resolving its auth, subscription
 * and dictionary dependencies from the container by type.
 */
package ru.melrivel.app2.ui.screen.favorite_subscriptions.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val favoriteSubscriptionsFragmentModule = module {
    viewModel<FavoriteSubscriptionsFragmentViewModelImpl> {
        FavoriteSubscriptionsFragmentViewModelImpl(
            authManager = get(),
            subscriptionUseCase = get(),
            dictionaryUseCase = get())
    }
}
