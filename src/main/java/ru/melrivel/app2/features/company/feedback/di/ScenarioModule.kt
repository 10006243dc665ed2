package ru.melrivel.app2.features.company.feedback.di

import org.koin.dsl.module
import ru.melrivel.app2.features.company.feedback.domain.scenario.FeedbackScenario

/**
 * The sending of the company feedback (the opinion screen asks for it as ZalneViaScenario).
 */
val scenarioModule = module {
    factory {
        FeedbackScenario(
            getCompany = get(),
            getPosition = get(),
            getCompanyRating = get(),
            getInteraction = get(),
            getAdvantages = get(),
            getDisadvantages = get(),
            getComment = get(),
            createFeedback = get(),
        )
    }
}
