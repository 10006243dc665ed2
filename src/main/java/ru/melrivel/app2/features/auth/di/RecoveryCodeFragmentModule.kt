package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module
import ru.melrivel.app2.features.auth.presentation.recovery.code.RecoveryCodeViewModelImpl

val recoveryCodeFragmentModule = module {
    // A new instance per resolution, so nothing is shared between screens.
    factory { RecoveryCodeViewModelImpl(get()) }
}
