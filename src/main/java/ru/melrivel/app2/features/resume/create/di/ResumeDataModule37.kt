/*
 * Provides GetResumeUseCase as a Koin factory, so each injection constructs a new instance over
 * the resolved ResumeRepository.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.module.Module
import org.koin.dsl.module
import resume.ResumeRepository
import ru.melrivel.app2.shared.resume.domain.usecase.GetResumeUseCase

val ResumeDataModule37: Module = module {
    factory<GetResumeUseCase> {
        GetResumeUseCase(
            get<ResumeRepository>()
        )
    }
}
