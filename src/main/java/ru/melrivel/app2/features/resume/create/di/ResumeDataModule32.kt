/*
 * Koin builds a new EnumSetFactory around the resolved ResumeStorage on every request.
 */
package ru.melrivel.app2.features.resume.create.di

import app.di.holders.EnumSetFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.ResumeStorage

val ResumeDataModule32: Module = module {
    factory<EnumSetFactory> {
        EnumSetFactory(get<ResumeStorage>())
    }
}
