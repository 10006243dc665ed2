/*
 * Registers the restore-password view model with Koin, which supplies its single constructor
 * argument through get().
 */
package ru.melrivel.app2.features.authorization.ui.restorepassword

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.restorepassword.RestorePasswordFragmentViewModelImpl

val restorePasswordFragmentModule = module {
    viewModel { RestorePasswordFragmentViewModelImpl(get()) }
}
