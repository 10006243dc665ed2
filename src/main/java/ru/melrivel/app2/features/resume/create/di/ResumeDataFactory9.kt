/*
 * Wires the general resume scenario for a Koin container, taking the ResumeNavigator,
 * OnboardingHolder, ResumeHolder and AutoresponseNotifier from the given Scope.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.OnboardingHolder
import holders.ResumeHolder
import motivation.ResumeNavigator
import source.holders.AutoresponseNotifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeScenario

/**
 * Builds the resume update-and-save scenario from navigator, holders and notifier, ignoring ParametersHolder.
 */
object ResumeDataFactory9 : Function2<Scope, ParametersHolder, UpdateAndSaveResumeScenario> {
    /**
     * Unlike the diplomas and portfolios factories, no use cases are resolved here; the four
     * lookups run through get in written order and throw if a type is undefined.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateAndSaveResumeScenario =
        UpdateAndSaveResumeScenario(
            resumeNavigator = p1.get<ResumeNavigator>(),
            onboardingHolder = p1.get<OnboardingHolder>(),
            resumeHolder = p1.get<ResumeHolder>(),
            autoresponseNotifier = p1.get<AutoresponseNotifier>()
        )
}
