/*
 * Builds UpdateResumeUseCase for Koin from the ResumeRepository and ResumeStorage resolved in the
 * calling scope.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import storage.ResumeStorage

@Suppress("UNCHECKED_CAST")
internal object UpdateResumeUseCaseFactory : Function2<Scope, ParametersHolder, UpdateResumeUseCase> {
    /**
     * UpdateOrCreateScenarioFactory resolves this use case through this factory, so both
     * dependencies must be registered before that scenario is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateResumeUseCase(
        resumeRepository = scope.get<ResumeRepository>(),
        resumeStorage = scope.get<ResumeStorage>(),
    )
}
