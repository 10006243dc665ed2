/*
 * Wires the diplomas scenario for a Koin container: a caller passes the Scope, and the object
 * pulls the get and update use cases, the diplomas holder and the notifier out of it.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeDiplomasHolder
import source.holders.AutoresponseNotifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeDiplomasScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeDiplomasUseCase

/**
 * Builds the diplomas update-and-save scenario from four scope dependencies, ignoring ParametersHolder.
 */
object ResumeDataFactory7 : Function2<Scope, ParametersHolder, UpdateAndSaveResumeDiplomasScenario> {
    /**
     * Arguments are resolved top to bottom, so a missing definition fails at the first
     * unregistered type and no scenario is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateAndSaveResumeDiplomasScenario =
        UpdateAndSaveResumeDiplomasScenario(
            updateResumeDiplomasUseCase = p1.get<UpdateResumeDiplomasUseCase>(),
            getResumeDiplomasUseCase = p1.get<GetResumeDiplomasUseCase>(),
            resumeDiplomasHolder = p1.get<ResumeDiplomasHolder>(),
            autoresponseNotifier = p1.get<AutoresponseNotifier>(),
        )
}
