package ru.melrivel.app2.ui.screen.main.fragment

import org.koin.dsl.module

val mainFragmentModule = module {
    // A factory, so every view model request builds a new instance with thirteen injected
    // dependencies.
    factory {
        MainFragmentViewModelImpl(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
