/*
 * Creates a fresh PasswordChangeFragmentViewModelImpl each time from screen, login and params,
 * passed in that order, plus three dependencies resolved from Koin.
 */
package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module

import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeFragmentViewModelImpl
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeScreen

val passwordChangeModule = module {

    factory { (screen: PasswordChangeScreen, login: String, params: String) ->
        PasswordChangeFragmentViewModelImpl(screen, login, params, get(), get(), get())
    }
}
