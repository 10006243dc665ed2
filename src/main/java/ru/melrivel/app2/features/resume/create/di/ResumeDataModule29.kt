/*
 * Koin builds a new ResumeReporter around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeReporter
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule29: Module = module {
    factory<ResumeReporter> {
        ResumeReporter(get<ResumeStorage>())
    }
}
