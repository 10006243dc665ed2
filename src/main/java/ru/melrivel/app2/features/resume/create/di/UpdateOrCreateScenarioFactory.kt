/*
 * Wires UpdateOrCreateScenario with the resume state holder, reporter, syncer, create and update
 * use cases and the autoresponse notifier, all resolved from the same Koin scope.
 */
package ru.melrivel.app2.features.resume.create.di

import source.holders.AutoresponseNotifier
import holders.ResumeReporter
import holders.ResumeStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import app.resume.sync2.ResumeSyncer

@Suppress("UNCHECKED_CAST")
internal object UpdateOrCreateScenarioFactory : Function2<Scope, ParametersHolder, UpdateOrCreateScenario> {
    /**
     * Six lookups run in argument order; if any definition is missing Koin throws and no scenario
     * is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateOrCreateScenario(
        resumeStateHolder = scope.get<ResumeStateHolder>(),
        resumeReporter = scope.get<ResumeReporter>(),
        resumeSyncer = scope.get<ResumeSyncer>(),
        createUseCase = scope.get<CreateResumeUseCase>(),
        updateUseCase = scope.get<UpdateResumeUseCase>(),
        autoresponseNotifier = scope.get<AutoresponseNotifier>(),
    )
}
