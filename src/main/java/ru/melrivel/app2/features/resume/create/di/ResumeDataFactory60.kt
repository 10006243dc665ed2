package ru.melrivel.app2.features.resume.create.di

import language.NativeLanguageRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ResumeStorage

/**
 * Builds a NativeLanguageRepository from the scope's ResumeStorage; the ParametersHolder argument is never
 * read.
 */
object ResumeDataFactory60 : Function2<Scope, ParametersHolder, NativeLanguageRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NativeLanguageRepository = 
        NativeLanguageRepository(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
