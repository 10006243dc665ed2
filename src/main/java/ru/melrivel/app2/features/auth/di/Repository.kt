package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository
import ru.melrivel.app2.features.auth.domain.repository.DalbeNexRepository
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository

val authRepositoryModule = module {
    // Single scope means every consumer shares one instance. Arguments are resolved by position,
    // so their order must match the constructor.
    single {
        LoginRepository(get(),
            get(),
            get(),
            get(),
            get(),
            get(CORE_COROUTINE_CONTEXT_QTF),
            get(),
            get(),
            get()) as LoginRepository
    }
    // Shared single instance. The qualified get must stay at the sixth constructor position.
    single {
        DalbeNexRepository(get(),
            get(),
            get(),
            get(),
            get(),
            get(CORE_COROUTINE_CONTEXT_QTF)) as DalbeNexRepository
    }
    factory { SocialLoginRepository(get()) }
}
