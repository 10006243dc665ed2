/*
 * Koin builds a new ResumeDetailsHolder around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import resume.flow.ResumeDetailsHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule35: Module = module {
    factory<ResumeDetailsHolder> {
        ResumeDetailsHolder(get<ResumeStorage>())
    }
}
