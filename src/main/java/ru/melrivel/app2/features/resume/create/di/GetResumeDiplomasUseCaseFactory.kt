/*
 * Builds a GetResumeDiplomasUseCase for Koin from the ResumeRepository found in the resolving
 * scope.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeDiplomasUseCase

@Suppress("UNCHECKED_CAST")
internal object GetResumeDiplomasUseCaseFactory : Function2<Scope, ParametersHolder, GetResumeDiplomasUseCase> {
    /**
     * The object's type matches Koin's definition function shape, so it can be passed where a
     * factory or single lambda is expected.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetResumeDiplomasUseCase(
        resumeRepository = scope.get<ResumeRepository>(),
    )
}
