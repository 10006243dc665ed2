/*
 * Koin builds a new ResumeStateHolder around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeStateHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule30: Module = module {
    factory<ResumeStateHolder> {
        ResumeStateHolder(get<ResumeStorage>())
    }
}
