/*
 * Exposes resumeDataModule, a Koin module whose declarations are supplied by
 * ResumeDataModuleDefinition.
 */
package ru.melrivel.app2.features.resume.create.di

import app.di3.Module
import org.koin.dsl.module

val resumeDataModule: Module = module(moduleDeclaration = ResumeDataModuleDefinition)
