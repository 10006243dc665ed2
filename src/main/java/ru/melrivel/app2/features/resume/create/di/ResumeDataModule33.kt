/*
 * Koin builds a new ResumeSettingsHolder around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeSettingsHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule33: Module = module {
    factory<ResumeSettingsHolder> {
        ResumeSettingsHolder(get<ResumeStorage>())
    }
}
