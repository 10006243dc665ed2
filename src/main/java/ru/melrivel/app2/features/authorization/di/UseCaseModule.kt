package ru.melrivel.app2.features.authorization.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.domain.usecase.handlelogin.HandleLoginUseCase
import ru.melrivel.app2.features.authorization.domain.usecase.handlelogin.HandleLoginUseCaseImpl
import org.koin.core.qualifier.named
import ru.melrivel.app2.shared.repository.password.CreatePasswordRepository
import ru.melrivel.app2.shared.repository.password.CreatePasswordRepositoryImpl
import ru.melrivel.app2.shared.scenarios.CreatePasswordScenario
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailAuthBus
import ru.melrivel.app2.shared.usecase.password.CreatePasswordUseCaseImpl
import ru.melrivel.app2.shared.usecase.password.CreatePasswordUseCase
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailAuthBusImpl

/**
 * Модуль DI для авторизации
 */
val authorizationUseCaseModule: Module = module {
    // One shared instance, so every screen of the flow reads and writes the same entered email or
    // phone.
    single<HandleLoginUseCase> { HandleLoginUseCaseImpl() }
    // The Mail.ru web screen posts the token here for the login screen that opened it
    single<MailAuthBus> { MailAuthBusImpl() }
    // The new password after a restore by code (CreatePasswordFragment)
    factory<CreatePasswordRepository> { CreatePasswordRepositoryImpl(get(named("API_V4"))) }
    factory<CreatePasswordUseCase> { CreatePasswordUseCaseImpl(get(), get()) }
    factory { CreatePasswordScenario(get(), get()) }
}
