/*
 * Registers CreateResumeUseCase as a Koin factory that combines the repository, string cache,
 * analytics tracker and storage into a new instance per request.
 */
package ru.melrivel.app2.features.resume.create.di

import app.analytics.AnalyticsTracker
import app.index.cache.IndexedStringCache
import org.koin.core.module.Module
import org.koin.dsl.module
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import storage.ResumeStorage

val ResumeDataModule39: Module = module {
    // The arguments are positional, so their order must match the constructor.
    factory<CreateResumeUseCase> {
        CreateResumeUseCase(
            get<ResumeRepository>(),
            get<IndexedStringCache>(),
            get<AnalyticsTracker>(),
            get<ResumeStorage>()
        )
    }
}
