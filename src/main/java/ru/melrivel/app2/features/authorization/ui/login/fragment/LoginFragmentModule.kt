/*
 * Declares a Koin module whose viewModel definition builds LoginFragmentViewModelImpl with no
 * constructor arguments.
 */
package ru.melrivel.app2.features.authorization.ui.login.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.login.fragment.LoginFragmentViewModelImpl

/**
 * Login fragment module
 */
val loginFragmentModule = module {

    viewModel { LoginFragmentViewModelImpl() }
}
