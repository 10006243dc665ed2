/*
 * Registers a Koin factory for the password change view model, taking screen, token and phone from
 * the caller and three further dependencies from the graph.
 */
package ru.melrivel.app2.di.features.auth

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeFragmentViewModelImpl
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeScreen

val passwordChangeModule: Module = module {

    // Callers must pass screen, token and phone in exactly this order, because Koin matches them
    // by position.
    viewModel { (screen: PasswordChangeScreen, token: String, phone: String) ->
        PasswordChangeFragmentViewModelImpl(
            screen,
            token,
            phone,
            get(),
            get(),
            get(),
        )
    }
}
