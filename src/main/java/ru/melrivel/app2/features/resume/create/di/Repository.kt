/*
 * Binds the three resume creation repositories to their interfaces as singletons, so all consumers
 * share one instance per Koin container.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.domain.repository.DriverLicenseClassesRepository
import repository.SpecializationsRepository
import ru.melrivel.app2.features.resume.create.data.repository.DriverLicenseClassesRepositoryImpl
import ru.melrivel.app2.features.resume.create.data.repository.SpecializationsRepositoryImpl
import ru.melrivel.app2.features.resume.create.data.repository.ResumeRepositoryImpl
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository

val createResumeRepositoryModule = module {
    // Each repository asks for the dependency registered under the string qualifier "API_V4".
    // Resolution fails if no definition carries exactly that name.
    single<DriverLicenseClassesRepository> {
        DriverLicenseClassesRepositoryImpl(
            get(named("API_V4"))
        )
    }

    single<SpecializationsRepository> {
        SpecializationsRepositoryImpl(
            get(named("API_V4")),
        )
    }

    single<ResumeRepository> {
        ResumeRepositoryImpl(
            get(named("API_V4")),
        )
    }
}
