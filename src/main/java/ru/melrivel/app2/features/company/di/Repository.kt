package ru.melrivel.app2.features.company.di

import ru.melrivel.app2.features.company.domain.repository.ZalneViaRepository as ZalneViaFactory
import ru.melrivel.app2.features.company.domain.repository.CompanyRepository as SingleFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.company.data.repository.ZalneViaRepositoryImpl
import ru.melrivel.app2.features.company.data.repository.CompanyRepositoryImpl

val companyRepositoryModule = module {
    // Each repository is a single, so every lookup of its interface shares one instance for the
    // whole Koin context.
    single<SingleFactory> {
        CompanyRepositoryImpl(
            get(named("API_V4_COMPANY"))
        )
    }
    single<ZalneViaFactory> {
        ZalneViaRepositoryImpl(
            get(named("API_V4_COMPANY"))
        )
    }
}
