package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module

import ru.melrivel.app2.features.auth.presentation.login.code.LoginCodeViewModelImpl

val loginCodeFragmentModule = module {

    // A factory, so each injection gets a new view model built from one resolved dependency.
    factory {
        LoginCodeViewModelImpl(get())
    }
}
