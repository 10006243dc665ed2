package ru.melrivel.app2.features.resume.create.di

import language.NativeLanguageRepository
import org.koin.core.scope.Scope
import pf.a_2
import storage.ResumeStorage

/**
 * Builds a NativeLanguageRepository from the scope's ResumeStorage; the a_2 argument is never
 * read.
 */
object ResumeDataFactory60 : Function2<Scope, a_2, NativeLanguageRepository> {
    override fun invoke(p1: Scope, p2: a_2): NativeLanguageRepository = 
        NativeLanguageRepository(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
