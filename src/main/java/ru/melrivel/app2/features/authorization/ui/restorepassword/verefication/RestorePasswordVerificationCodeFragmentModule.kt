/*
 * Declares a Koin module that creates the verification-code screen's view model on request,
 * passing it the AuthManager that get resolves from the Koin graph.
 */
package ru.melrivel.app2.features.authorization.ui.restorepassword.verefication

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.restorepassword.verefication.RestorePasswordVerificationCodeFragmentViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

val restorePasswordVerificationCodeFragmentModule = module {
    viewModel {
        RestorePasswordVerificationCodeFragmentViewModelImpl(
            get<AuthManager>()
        )
    }
}
