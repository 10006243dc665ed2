package ru.melrivel.app2.features.authorization.di

import org.koin.core.module.Module
import ru.melrivel.app2.features.authorization.ui.auth.loginAuthFragmentModule
import ru.melrivel.app2.features.authorization.ui.createpassword.passwordFragmentModule
import ru.melrivel.app2.features.authorization.ui.login.activity.loginActivityModule
import ru.melrivel.app2.features.authorization.ui.login.fragment.loginFragmentModule
import ru.melrivel.app2.features.authorization.ui.registration.loginRegisterFragmentModule
import ru.melrivel.app2.features.authorization.ui.registration.about.activity.registrationAboutYourselfActivityModule
import ru.melrivel.app2.features.authorization.ui.registration.about.fragment.registrationAboutYourselfFragmentModule
import ru.melrivel.app2.features.authorization.ui.registration.vereficationcode.registrationVerificationCodeFragmentModule
import ru.melrivel.app2.features.authorization.ui.restorepassword.restorePasswordFragmentModule
import ru.melrivel.app2.features.authorization.ui.restorepassword.verefication.restorePasswordVerificationCodeFragmentModule

/**
 * Список всех DI-модулей для авторизации
 */
val authorizationFeatureModule: List<Module> = listOf(
        loginActivityModule,
        loginFragmentModule,
        loginAuthFragmentModule,
        loginRegisterFragmentModule,

        restorePasswordFragmentModule,
        restorePasswordVerificationCodeFragmentModule,
        passwordFragmentModule,

        authorizationUseCaseModule,

        registrationVerificationCodeFragmentModule,
        registrationAboutYourselfActivityModule,
        registrationAboutYourselfFragmentModule
)
