/*
 * Registers in Koin the view model for entering a password recovery code, built as
 * RecoveryPasswordCodeScreen.
 */
@file:JvmName("RecoveryCodeFragmentModuleKt")

package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import app.auth.recovery.RecoveryPasswordCodeScreen
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

val recoveryCodeFragmentModule = module {
    // Parameters are destructured by position: Fragment, EnterCodeData, String. The fragment goes
    // only to the dependency resolved with parametersOf, and all other arguments come from the
    // container.
    viewModel { (fragment: Fragment, data: EnterCodeData, value: String) ->
        RecoveryPasswordCodeScreen(
            get(),
            get { parametersOf(fragment) },
            data,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            value,
            get()
        )
    }
}
