/*
 * Registers a Koin view-model factory for IntroAuthFragmentViewModelImpl, which resolves each of
 * its five dependencies by type.
 */
package ru.melrivel.app2.ui.screen.intro.fragments.intro_auth

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val introFragmentModule = module {
    viewModel { IntroAuthFragmentViewModelImpl(

        introAuthUseCase = get(),
        authManager = get(),
        profileUseCase = get(),
        notificationsUseCase = get(),
        authStorageUseCase = get()

    )}
}
