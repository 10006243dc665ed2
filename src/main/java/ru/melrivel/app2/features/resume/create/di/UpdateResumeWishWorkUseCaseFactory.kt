/*
 * Builds UpdateResumeWishWorkUseCase for Koin from the ResumeRepository and ResumeStorage resolved
 * in the calling scope.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resume.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeWishWorkUseCase
import storage.ResumeStorage

@Suppress("UNCHECKED_CAST")
internal object UpdateResumeWishWorkUseCaseFactory : Function2<Scope, ParametersHolder, UpdateResumeWishWorkUseCase> {
    /**
     * UpdateOrCreateResumeWishWorkScenarioFactory obtains this use case through this factory, so a
     * missing repository or storage definition fails that scenario too.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateResumeWishWorkUseCase(
        resumeRepository = scope.get<ResumeRepository>(),
        resumeStorage = scope.get<ResumeStorage>(),
    )
}
