/*
 * Builds a GetResumePortfoliosUseCase for Koin, wiring in the ResumeRepository resolved from the
 * current scope.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePortfoliosUseCase

@Suppress("UNCHECKED_CAST")
internal object GetResumePortfoliosUseCaseFactory : Function2<Scope, ParametersHolder, GetResumePortfoliosUseCase> {
    /**
     * Each call asks the scope again, so a repository registered as a factory would be a new
     * instance per use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetResumePortfoliosUseCase(
        resumeRepository = scope.get<ResumeRepository>(),
    )
}
