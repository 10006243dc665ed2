/*
 * Koin builds a new ResumeInfoHolder around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeInfoHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule34: Module = module {
    factory<ResumeInfoHolder> {
        ResumeInfoHolder(get<ResumeStorage>())
    }
}
