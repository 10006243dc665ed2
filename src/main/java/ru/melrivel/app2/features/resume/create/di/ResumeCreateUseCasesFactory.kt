/*
 * Gathers four resume publication collaborators into one ResumeCreateUseCases object: the
 * unpublish use case, the publication holder, the unpublished counter use case and the survey
 * check scenario, each resolved from the same Koin scope.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumePublicationHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UnpublishResumeUseCase
import ru.melrivel.app2.shared.rating.usecase.IncrementResumeUnpublishedUseCase
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario
import app.splash.task.ResumeCreateUseCases

@Suppress("UNCHECKED_CAST")
internal object ResumeCreateUseCasesFactory : Function2<Scope, ParametersHolder, ResumeCreateUseCases> {
    /**
     * Named arguments are evaluated top to bottom, so if an earlier lookup throws, the later
     * dependencies are never resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ResumeCreateUseCases(
        unpublishResumeUseCase = scope.get<UnpublishResumeUseCase>(),
        resumePublicationHolder = scope.get<ResumePublicationHolder>(),
        incrementResumeUnpublishedUseCase = scope.get<IncrementResumeUnpublishedUseCase>(),
        checkSurveyShowScenario = scope.get<CheckSurveyShowScenario>(),
    )
}
