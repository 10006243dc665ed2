/*
 * Assembles an UpdateAndSaveResumePhotoScenario from a context that ScopeContext derives from the
 * Koin scope plus four collaborators looked up by type: the photo getter, the image update use
 * case, the photo holder and the autoresponse notifier.
 */
package ru.melrivel.app2.features.resume.create.di

import source.holders.AutoresponseNotifier
import context.ScopeContext
import holders.ResumePhotoHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePhotoScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePhotoUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeImageUseCase

@Suppress("UNCHECKED_CAST")
internal object UpdateAndSaveResumePhotoScenarioFactory :
    Function2<Scope, ParametersHolder, UpdateAndSaveResumePhotoScenario> {
    /**
     * Arguments resolve in the order written, so a failure in an early lookup stops the later
     * ones.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateAndSaveResumePhotoScenario(
        context = ScopeContext.context(scope),
        getResumePhotoUseCase = scope.get<GetResumePhotoUseCase>(),
        updateResumeImageUseCase = scope.get<UpdateResumeImageUseCase>(),
        resumePhotoHolder = scope.get<ResumePhotoHolder>(),
        autoresponseNotifier = scope.get<AutoresponseNotifier>(),
    )
}
