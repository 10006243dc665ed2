package ru.melrivel.app2.features.resume.wizard.di

import org.koin.dsl.module
import ru.melrivel.app2.features.resume.wizard.presentation.experience.WizardResumeExperienceFragmentViewModelImpl

val wizardResumeExperience = module {
    // A new presenter per request; the two ints must be passed in this order, resumeId then experienceId.
    factory { (resumeId: Int, experienceId: Int) ->
        WizardResumeExperienceFragmentViewModelImpl("RESUME-WIZARD-EXPERIENCE", resumeId, experienceId, get(), get(), get(), get(), get())
    }
}
