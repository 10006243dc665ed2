package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module

import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeFragmentViewModelImpl

val passwordChangeModule = module {

    // A new view model per injection, built from one resolved dependency.
    factory {
        PasswordChangeFragmentViewModelImpl(get())
    }
}
