/*
 * Registers a Koin factory that builds the view model for the registration screen and resolves its
 * three dependencies from the container.
 */
package ru.melrivel.app2.features.authorization.ui.registration.about.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.registration.about.fragment.RegistrationAboutYourselfFragmentViewModelImpl

val registrationAboutYourselfFragmentModule = module {
    // The viewModel entry ties each instance to the lifecycle of the ViewModel owner that requests
    // it.
    viewModel {
        RegistrationAboutYourselfFragmentViewModelImpl(
            authManager = get(),
            profileUseCase = get(),
            profileHandler = get()
        )
    }
}
