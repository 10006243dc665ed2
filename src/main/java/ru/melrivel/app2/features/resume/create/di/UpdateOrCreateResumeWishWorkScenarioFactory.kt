/*
 * Wires UpdateOrCreateResumeWishWorkScenario with the resume state holder, reporter, syncer, the
 * shared CreateResumeUseCase, the wish work update use case and the autoresponse notifier, all
 * resolved from one Koin scope.
 */
package ru.melrivel.app2.features.resume.create.di

import source.holders.AutoresponseNotifier
import holders.ResumeReporter
import holders.ResumeStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateResumeWishWorkScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeWishWorkUseCase
import app.resume.sync2.ResumeSyncer

@Suppress("UNCHECKED_CAST")
internal object UpdateOrCreateResumeWishWorkScenarioFactory :
    Function2<Scope, ParametersHolder, UpdateOrCreateResumeWishWorkScenario> {
    /**
     * Same wiring as UpdateOrCreateScenarioFactory except that updateUseCase is an
     * UpdateResumeWishWorkUseCase, so both scenarios share one create path.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateOrCreateResumeWishWorkScenario(
        resumeStateHolder = scope.get<ResumeStateHolder>(),
        resumeReporter = scope.get<ResumeReporter>(),
        resumeSyncer = scope.get<ResumeSyncer>(),
        createUseCase = scope.get<CreateResumeUseCase>(),
        updateUseCase = scope.get<UpdateResumeWishWorkUseCase>(),
        autoresponseNotifier = scope.get<AutoresponseNotifier>(),
    )
}
