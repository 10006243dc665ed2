package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module
import ru.melrivel.app2.features.auth.presentation.registration.code.RegistrationCodeViewModelImpl

val registrationCodeModule = module {
    // A new instance per resolution, so no state carries over between screens.
    factory { RegistrationCodeViewModelImpl(get()) }
}
