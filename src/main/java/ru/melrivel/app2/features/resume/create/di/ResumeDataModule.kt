package ru.melrivel.app2.features.resume.create.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * ResumeDataSource is a factory, so every injection creates a new instance rather than sharing
 * one.
 */
val resumeDataModule = module {
    // The scope qualifier is named "resumeDataScope", but the view models look up a scope by the
    // id "resumeDataScopeId".
    scope(named("resumeDataScope")) {
    }
}
