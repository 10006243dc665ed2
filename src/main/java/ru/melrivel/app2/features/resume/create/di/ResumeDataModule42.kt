/*
 * Provides UnpublishResumeUseCase through a Koin factory, so each injection constructs a new
 * instance from the resolved ResumeRepository and ResumeStorage.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.module.Module
import org.koin.dsl.module
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UnpublishResumeUseCase
import storage.ResumeStorage

val ResumeDataModule42: Module = module {
    factory<UnpublishResumeUseCase> {
        UnpublishResumeUseCase(
            get<ResumeRepository>(),
            get<ResumeStorage>()
        )
    }
}
