/*
 * Builds a DuplicateResumeUseCase for Koin, giving it the ResumeRepository resolved from the
 * calling scope.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DuplicateResumeUseCase

@Suppress("UNCHECKED_CAST")
internal object DuplicateResumeUseCaseFactory : Function2<Scope, ParametersHolder, DuplicateResumeUseCase> {
    /**
     * Whether the repository instance is shared or fresh is set by how ResumeRepository is
     * registered, not by this factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DuplicateResumeUseCase(
        resumeRepository = scope.get<ResumeRepository>(),
    )
}
