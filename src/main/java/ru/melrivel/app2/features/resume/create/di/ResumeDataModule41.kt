/*
 * Wires DeleteResumeScenario through Koin. It resolves six collaborators, including two UI click
 * listeners, and creates a new scenario on each injection.
 */
package ru.melrivel.app2.features.resume.create.di

import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import ru.melrivel.app2.features.resume.create.ui.position.ExperienceClickListener
import app.captcha.CaptchaHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.domain.scenario.DeleteResumeScenario
import ru.melrivel.app2.shared.rating.usecase.IncrementResumeDeletedUseCase
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario
import sync.ResumeAnalytics

val ResumeDataModule41: Module = module {
    // ResumeAnalytics comes from ResumeDataModule40, so resolving this factory also resolves
    // ResumeRepository and IndexedStringCache. Every collaborator must be defined in the loaded
    // modules, or resolution fails.
    factory<DeleteResumeScenario> {
        DeleteResumeScenario(
            get<ResumeAnalytics>(),
            get<MultiChooseSecondaryClickListener>(),
            get<CaptchaHolder>(),
            get<IncrementResumeDeletedUseCase>(),
            get<CheckSurveyShowScenario>(),
            get<ExperienceClickListener>()
        )
    }
}
