/*
 * Registers the company and ZalneVia repositories as Koin singletons, and both are built over the
 * same dependency qualified as API_V4_COMPANY.
 */
package ru.melrivel.app2.features.company.di

import ru.melrivel.app2.features.company.domain.repository.ZalneViaRepository
import ru.melrivel.app2.features.company.domain.repository.CompanyRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.company.data.repository.ZalneViaRepositoryImpl
import ru.melrivel.app2.features.company.data.repository.CompanyRepositoryImpl

val companyRepositoryModule = module {
    // Koin keeps one shared instance per container, exposed only under the CompanyRepository
    // interface type.
    single<CompanyRepository> {
        CompanyRepositoryImpl(
            get(named("API_V4_COMPANY"))
        )
    }
    // Resolution fails when this is first requested unless a definition named API_V4_COMPANY
    // exists in the graph.
    single<ZalneViaRepository> {
        ZalneViaRepositoryImpl(
            get(named("API_V4_COMPANY"))
        )
    }
}
