/*
 * Koin builds a new ResumeProgressHolder around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeProgressHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule31: Module = module {
    factory<ResumeProgressHolder> {
        ResumeProgressHolder(get<ResumeStorage>())
    }
}
