/*
 * Registers the password view model with Koin, taking vacancyId from the caller's parameters and
 * resolving the other dependency with get().
 */
package ru.melrivel.app2.features.authorization.ui.createpassword

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.createpassword.CreatePasswordFragmentViewModelImpl

val passwordFragmentModule = module {
    viewModel { (vacancyId: Int) ->
        CreatePasswordFragmentViewModelImpl(
            get(),
            vacancyId
        )
    }
}
