/*
 * Builds UpdateResumePortfolioUseCase from ScopeContext.contextProvider for this scope plus the
 * ResumeRepository and ResumeStorage resolved from Koin.
 */
package ru.melrivel.app2.features.resume.create.di

import context.ScopeContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumePortfolioUseCase
import storage.ResumeStorage

@Suppress("UNCHECKED_CAST")
internal object UpdateResumePortfolioUseCaseFactory : Function2<Scope, ParametersHolder, UpdateResumePortfolioUseCase> {
    /**
     * The wiring matches the diplomas update factory argument for argument, so a change to one
     * registration affects both.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateResumePortfolioUseCase(
        contextProvider = ScopeContext.contextProvider(scope),
        resumeRepository = scope.get<ResumeRepository>(),
        resumeStorage = scope.get<ResumeStorage>(),
    )
}
