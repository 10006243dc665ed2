/*
 * Registers a Koin module that builds FavoriteSubscriptionsFragmentViewModelImpl, taking its four
 * constructor dependencies with get() from other definitions.
 */
package ru.melrivel.app2.ui.screen.favoritesubscriptions.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val favoriteSubscriptionsFragmentModule =
    module {

        viewModel {
            FavoriteSubscriptionsFragmentViewModelImpl(
                authManager = get(),
                subscriptionUserCase = get(),
                dictionaryUseCase = get(),
                resourcesManager = get()
            )
        }
    }
