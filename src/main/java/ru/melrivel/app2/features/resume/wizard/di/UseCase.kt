package ru.melrivel.app2.features.resume.wizard.di

import ru.melrivel.app2.features.resume.wizard.domain.usecase.CreateOrUpdateWizardResumeUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.GetExperienceByIdUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.GetExperiencesUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.NotifyToShowProfileCompleteResumeDialogUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetExperiencesUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardCitizenshipDataUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardCityDataUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardPositionDataUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardResumeBirthDateUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardResumeDataUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardResumeHasWorkPermissionsUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SubscribeOnExperienceUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SubscribeToShowProfileCompleteResumeDialogUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SubscribeToWizardResumeChangesDataUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.ValidateFieldWizardResumeStep1UseCase
import org.koin.dsl.module

/**
 * Koin module for the resume wizard use cases. Each entry is a factory, so every get() or inject()
 * builds a new instance; the use cases keep no shared state between callers. Dependencies resolve
 * by type from other loaded modules, and a missing one fails only at resolution time, not at
 * module load.
 */
val wizardResumeUseCaseModule = module {
    factory {
        CreateOrUpdateWizardResumeUseCase(
            wizardResumeRepository = get(),
            wizardResumeDataRepository = get()
        )
    }
    factory {
        GetExperienceByIdUseCase(
            experienceRepository = get()
        )
    }
    factory {
        GetExperiencesUseCase(
            experienceRepository = get()
        )
    }
    factory {
        NotifyToShowProfileCompleteResumeDialogUseCase(
            showProfileCompleteResumeDialogRepository = get()
        )
    }
    factory {
        SetExperiencesUseCase(
            experienceRepository = get()
        )
    }
    factory {
        SetWizardCitizenshipDataUseCase(
            wizardResumeDataRepository = get()
        )
    }
    factory {
        SetWizardCityDataUseCase(
            wizardResumeDataRepository = get()
        )
    }
    factory {
        SetWizardPositionDataUseCase(
            wizardResumeDataRepository = get()
        )
    }
    factory {
        SetWizardResumeBirthDateUseCase(
            wizardResumeDataRepository = get()
        )
    }
    factory {
        SetWizardResumeDataUseCase(
            wizardResumeDataRepository = get()
        )
    }
    factory {
        SetWizardResumeHasWorkPermissionsUseCase(
            wizardResumeDataRepository = get()
        )
    }
    factory {
        SubscribeOnExperienceUseCase(
            experienceRepository = get()
        )
    }
    factory {
        SubscribeToShowProfileCompleteResumeDialogUseCase(
            showProfileCompleteResumeDialogRepository = get()
        )
    }
    factory {
        SubscribeToWizardResumeChangesDataUseCase(
            wizardResumeDataRepository = get()
        )
    }
    factory {
        ValidateFieldWizardResumeStep1UseCase(
            wizardResumeRepository = get()
        )
    }
}
