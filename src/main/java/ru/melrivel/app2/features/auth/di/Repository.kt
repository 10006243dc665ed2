package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository
import ru.melrivel.app2.features.auth.domain.repository.DalbeNexRepository
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import ru.melrivel.app2.features.auth.data.repositroy.DalbeNexRepositoryImpl
import ru.melrivel.app2.features.auth.data.repositroy.LoginRepositoryImpl
import ru.melrivel.app2.shared.auth.data.repository.SocialLoginRepositoryImpl

val authRepositoryModule = module {
    // Single scope means every consumer shares one instance. Arguments are resolved by position,
    // so their order must match the constructor.
    single {
        LoginRepositoryImpl(get()) as LoginRepository
    }
    // Shared single instance.
    single {
        DalbeNexRepositoryImpl() as DalbeNexRepository
    }
    factory<SocialLoginRepository> { SocialLoginRepositoryImpl(get()) }
}
