package ru.melrivel.app2.features.resume.create.di

import app.mappers.SettingsMapper
import org.koin.core.scope.Scope
import pf.a_2
import storage.ResumeStorage

/**
 * Builds a SettingsMapper over the scope's ResumeStorage; the a_2 argument is never read.
 */
object ResumeDataFactory66 : Function2<Scope, a_2, SettingsMapper> {
    override fun invoke(p1: Scope, p2: a_2): SettingsMapper = SettingsMapper(
        resumeStorage = p1.get<ResumeStorage>(),
    )
}
