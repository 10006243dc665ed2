/*
 * Builds UpdateResumeDiplomasUseCase from the value ScopeContext.contextProvider returns for this
 * scope together with the resume repository and storage resolved by type.
 */
package ru.melrivel.app2.features.resume.create.di

import context.ScopeContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeDiplomasUseCase
import storage.ResumeStorage

@Suppress("UNCHECKED_CAST")
internal object UpdateResumeDiplomasUseCaseFactory : Function2<Scope, ParametersHolder, UpdateResumeDiplomasUseCase> {
    /**
     * ScopeContext.contextProvider is used here, unlike the photo scenario factory, which calls
     * ScopeContext.context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateResumeDiplomasUseCase(
        contextProvider = ScopeContext.contextProvider(scope),
        resumeRepository = scope.get<ResumeRepository>(),
        resumeStorage = scope.get<ResumeStorage>(),
    )
}
