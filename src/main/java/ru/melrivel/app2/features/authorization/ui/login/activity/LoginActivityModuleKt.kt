/*
 * Koin module that supplies LoginActivityViewModelImpl to LoginActivity's by viewModel delegate,
 * with its one constructor dependency resolved through get().
 */
package ru.melrivel.app2.features.authorization.ui.login.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModelImpl

val loginActivityModule: Module = module {
    viewModel { LoginActivityViewModelImpl(get()) }
}
