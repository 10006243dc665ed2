/*
 * Registers a Koin factory that builds the recovery code view model from caller parameters and
 * type-resolved dependencies.
 */
package ru.melrivel.app2.features.auth.di

import androidx.fragment.app.Fragment
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.features.auth.presentation.recovery.code.RecoveryCodeViewModelImpl

val recoveryCodeFragmentModule = module {
    // Parameters match by position: an unused Fragment, the code data, then a non-null source.
    factory { (_: Fragment, enterCodeData: EnterCodeData, source: String) -> RecoveryCodeViewModelImpl(get(), source, get(), enterCodeData, get(), get(), get(), get(), get(), get()) }
}
