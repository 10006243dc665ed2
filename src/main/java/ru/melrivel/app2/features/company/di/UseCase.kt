/*
 * Koin definitions for company use cases; each is a factory, so every injection gets a fresh
 * instance.
 */
package ru.melrivel.app2.features.company.di

import org.koin.dsl.module
import ru.melrivel.app2.features.company.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.features.company.domain.usecase.OpenCreateFeedbackScenario

val companyUseCaseModule = module {
    factory<GetCompanyUseCase> {
        GetCompanyUseCase(get(), get())
    }
    // The type is inferred from the constructor, and its three arguments are resolved by type.
    factory {
        OpenCreateFeedbackScenario(
            get(),
            get(),
            get()
        )
    }
}
