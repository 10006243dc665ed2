/*
 * Provides GetResumePhotoUseCase as a Koin factory, so each injection constructs a new instance
 * over the resolved ResumeRepository.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.module.Module
import org.koin.dsl.module
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePhotoUseCase

val ResumeDataModule38: Module = module {
    factory<GetResumePhotoUseCase> {
        GetResumePhotoUseCase(
            get<ResumeRepository>()
        )
    }
}
