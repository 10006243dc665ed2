package ru.melrivel.app2.features.resume.create.di

import holders.OnboardingHolder
import holders.ResumeHolder
import motivation.ResumeNavigator
import source.holders.AutoresponseNotifier
import org.koin.core.scope.Scope
import pf.a_2
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeScenario

/**
 * Builds the resume update-and-save scenario from navigator, holders and notifier, ignoring a_2.
 */
object ResumeDataFactory9 : Function2<Scope, a_2, UpdateAndSaveResumeScenario> {
    /**
     * Each get throws if its type has no definition in the scope, so all four must be registered
     * first.
     */
    override fun invoke(p1: Scope, p2: a_2): UpdateAndSaveResumeScenario =
        UpdateAndSaveResumeScenario(
            resumeNavigator = p1.get<ResumeNavigator>(),
            onboardingHolder = p1.get<OnboardingHolder>(),
            resumeHolder = p1.get<ResumeHolder>(),
            autoresponseNotifier = p1.get<AutoresponseNotifier>()
        )
}
