/*
 * Registers with Koin a view-model definition that builds a new LoginRegisterFragmentViewModelImpl
 * on request.
 */
package ru.melrivel.app2.features.authorization.ui.registration

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.registration.LoginRegisterFragmentViewModelImpl

val loginRegisterFragmentModule = module {
    // Each get() resolves one constructor argument from the Koin graph by its parameter type.
    viewModel { LoginRegisterFragmentViewModelImpl(get(), get(), get(), get(), get(), get()) }
}
