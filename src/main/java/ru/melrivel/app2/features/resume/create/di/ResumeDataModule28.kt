/*
 * Koin builds a new ResumeSnapshotHolder around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeSnapshotHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule28: Module = module {
    factory<ResumeSnapshotHolder> {
        ResumeSnapshotHolder(get<ResumeStorage>())
    }
}
