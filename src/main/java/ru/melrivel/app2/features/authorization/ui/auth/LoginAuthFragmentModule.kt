package ru.melrivel.app2.features.authorization.ui.auth

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.melrivel.app2.features.authorization.presentation.auth.LoginAuthFragmentViewModelImpl

internal val loginAuthFragmentModule = module {
    // Koin ties this instance to the fragment's view model lifecycle. Each get() resolves by
    // parameter type, so the order must follow the constructor.
    viewModel {
        // profile use case, auth manager, notifications use case, handle-login use case, push token use case
        LoginAuthFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
