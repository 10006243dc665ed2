/*
 * Registers a Koin factory that builds the registration code view model from caller parameters and
 * type-resolved dependencies.
 */
package ru.melrivel.app2.features.auth.di

import androidx.fragment.app.Fragment
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.features.auth.presentation.registration.code.RegistrationCodeViewModelImpl

val registrationCodeModule = module {
    // Parameters match by position: an unused Fragment, the code data, then a non-null source.
    factory { (_: Fragment, enterCodeData: EnterCodeData, source: String) -> RegistrationCodeViewModelImpl(get(), source, get(), enterCodeData, get(), get(), get(), get(), get(), get()) }
}
