/*
 * Koin module that registers RegistrationVerificationCodeFragmentViewModelImpl as a view model and
 * resolves its one constructor argument from the Koin graph through get().
 */
package ru.melrivel.app2.features.authorization.ui.registration.vereficationcode

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.registration.vereficationcode.RegistrationVerificationCodeFragmentViewModelImpl

val registrationVerificationCodeFragmentModule = module {
    viewModel {
        RegistrationVerificationCodeFragmentViewModelImpl(
            get()
        )
    }
}
