/*
 * Registers Koin view model factories for the account deletion flow: the first screen needs only
 * injected services, while the confirmation screen also takes a DeleteAccountModel passed in by
 * the caller.
 */
package ru.melrivel.app2.di.features.profile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.profile.settings.domain.entity.DeleteAccountModel
import ru.melrivel.app2.features.profile.settings.presentation.delete.ConfirmDeleteAccountViewModelImpl
import ru.melrivel.app2.features.profile.settings.presentation.delete.DeleteAccountViewModelImpl

val deleteUserModule = module {

    viewModel {
        DeleteAccountViewModelImpl(
            userHolder = get(),
            deleteAccountView = get(),
            resourceProvider = get()
        )
    }

    // Callers must supply the model as a parameter when requesting this view model; every other
    // argument resolves from the container.
    viewModel { (model: DeleteAccountModel) ->
        ConfirmDeleteAccountViewModelImpl(
            model = model,
            inbox = get(),
            clearAuthDataScenario = get(),
            resourceProvider = get(),
            deleteAccountView = get()
        )
    }
}
