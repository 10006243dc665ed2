package ru.melrivel.app2.features.resume.create.di

import app.mappers.SettingsMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ResumeStorage

/**
 * Builds a SettingsMapper over the scope's ResumeStorage; the ParametersHolder argument is never read.
 */
object ResumeDataFactory66 : Function2<Scope, ParametersHolder, SettingsMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsMapper = SettingsMapper(
        resumeStorage = p1.get<ResumeStorage>(),
    )
}
