/*
 * Koin builds a new ResumeOptionsHolder around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeOptionsHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule36: Module = module {
    factory<ResumeOptionsHolder> {
        ResumeOptionsHolder(get<ResumeStorage>())
    }
}
