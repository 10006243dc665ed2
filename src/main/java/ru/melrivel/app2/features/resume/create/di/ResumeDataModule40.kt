/*
 * Registers ResumeAnalytics as a Koin factory built from the resolved ResumeRepository and
 * IndexedStringCache, so each consumer gets a new instance.
 */
package ru.melrivel.app2.features.resume.create.di

import app.index.cache.IndexedStringCache
import org.koin.core.module.Module
import org.koin.dsl.module
import resume.ResumeRepository
import sync.ResumeAnalytics

val ResumeDataModule40: Module = module {
    factory<ResumeAnalytics> {
        ResumeAnalytics(
            get<ResumeRepository>(),
            get<IndexedStringCache>()
        )
    }
}
