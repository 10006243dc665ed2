/*
 * Koin builds a new ResumeDraftHolder around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import resume.flow.ResumeDraftHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule27: Module = module {
    factory<ResumeDraftHolder> {
        ResumeDraftHolder(get<ResumeStorage>())
    }
}
