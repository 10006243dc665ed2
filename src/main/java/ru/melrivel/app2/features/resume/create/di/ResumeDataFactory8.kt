/*
 * Wires the portfolios scenario for a Koin container: given a Scope, the object pulls the
 * portfolio update use case, the portfolios read use case, the portfolios holder and the notifier
 * out of it.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumePortfoliosHolder
import source.holders.AutoresponseNotifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePortfoliosScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePortfoliosUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumePortfolioUseCase

/**
 * Builds the portfolios update-and-save scenario from four scope dependencies, ignoring ParametersHolder.
 */
object ResumeDataFactory8 : Function2<Scope, ParametersHolder, UpdateAndSaveResumePortfoliosScenario> {
    /**
     * Each dependency is looked up by type through get, so the scope must define all four types;
     * otherwise resolution throws before the constructor runs.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateAndSaveResumePortfoliosScenario =
        UpdateAndSaveResumePortfoliosScenario(
            updateResumePortfolioUseCase = p1.get<UpdateResumePortfolioUseCase>(),
            getResumePortfoliosUseCase = p1.get<GetResumePortfoliosUseCase>(),
            resumePortfoliosHolder = p1.get<ResumePortfoliosHolder>(),
            autoresponseNotifier = p1.get<AutoresponseNotifier>(),
        )
}
