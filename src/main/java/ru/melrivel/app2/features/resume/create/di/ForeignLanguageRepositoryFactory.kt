/*
 * Creates a ForeignLanguageRepository on top of the ResumeStorage that the resolving Koin scope
 * provides.
 */
package ru.melrivel.app2.features.resume.create.di

import language.ForeignLanguageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.ResumeStorage

@Suppress("UNCHECKED_CAST")
internal object ForeignLanguageRepositoryFactory : Function2<Scope, ParametersHolder, ForeignLanguageRepository> {
    /**
     * Resolution fails at this point if ResumeStorage is not registered in the scope or its
     * parents.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ForeignLanguageRepository(
        resumeStorage = scope.get<ResumeStorage>(),
    )
}
