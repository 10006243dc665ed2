package ru.melrivel.app2.features.authorization.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.domain.usecase.handlelogin.HandleLoginUseCase
import ru.melrivel.app2.features.authorization.domain.usecase.handlelogin.HandleLoginUseCaseImpl

/**
 * Модуль DI для авторизации
 */
val authorizationUseCaseModule: Module = module {
    // One shared instance, so every screen of the flow reads and writes the same entered email or
    // phone.
    single<HandleLoginUseCase> { HandleLoginUseCaseImpl() }
}
