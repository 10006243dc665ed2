/*
 * Registers the resume wizard's use cases, validators, scenarios and routers in one Koin module.
 * Each is a factory, so every injection builds a fresh instance, and Koin resolves its constructor
 * arguments by type through get() at that moment. The module must be loaded with modules that
 * define those arguments. A missing definition only fails when the dependent type is first
 * requested, not when the module loads. The one shared state is the named resume data scope, which
 * the save scenario's factory opens or reuses by a fixed id.
 */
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
import autoresponse.CheckIsNeedOfferAutoresponseEntryPointUseCase
import dates.CurrentDateProvider
import dates.DateValidator
import org.koin.core.qualifier.named
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import education.EducationLevelsUseCase
import experiences.ExperiencesUseCase
import kn.ContactScenario
import kn.ContactValidator
import resumes.GetResumeListUseCase
import resumes.UpdateResumeListUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.WizardResumeDataUseCase
import ru.melrivel.app2.shared.scenarios.SendResponseUseCase
import wizardusecases.BirthDateUseCase
import wizardusecases.CitizenshipUseCase
import wizardusecases.EducationLevelUseCase
import wizardusecases.ExperienceUseCase
import wizardusecases.GenderUseCase
import wizardusecases.HasPermissionUseCase
import wizardusecases.ObserveResumeDataUseCase
import wizardusecases.PositionUseCase
import wizardusecases.RegionUseCase
import wizardusecases.ResumeDataHolder
import wizardusecases.SalaryUseCase
import wizardusecases.ScenarioUseCase
import ln.WizardRouter as WizardContactsRouter
import wizardrouter.WizardRouter as WizardMainDataRouter
import org.koin.dsl.module

/**
 * A factory only controls the lifetime of the object it builds. Each get() inside it returns
 * whatever lifetime that dependency's own definition gives, so a repository can still be shared
 * between the fresh use cases.
 */
val wizardResumeUseCaseModule = module {
    factory {
        // This first group binds each repository by parameter name, so reordering a constructor's
        // parameters cannot swap arguments. The later group passes positional get() calls, which
        // match only by type.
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

    // The contact and main data steps' use cases and routers.
    factory { ContactValidator(get()) }
    factory { ContactScenario(get()) }
    // The resume save scenario that the contact step takes, over the resume data scope's store (one
    // scope of the wizard's own, so it never shares the resume screen's)
    factory {
        // With a fixed id, the first resolution creates the scope, and every later one returns
        // that same scope while it stays open. All scenario instances therefore share its scoped
        // objects. If the scope is closed, the next resolution creates a new one.
        val resumeData = getKoin().getOrCreateScope("wizardResumeDataScopeId", named("resumeDataScope"))
        // Each of the five arguments is resolved from the scope by its parameter type, so
        // parameters of the same type receive the same definition. The scenario object itself is
        // still new on each injection.
        UpdateOrCreateScenario(resumeData.get(), resumeData.get(), resumeData.get(), resumeData.get(), resumeData.get())
    }
    // Two classes named WizardRouter live in different packages, so the imports alias them. This
    // one takes one dependency and the next takes two.
    factory { WizardContactsRouter(get()) }
    factory { WizardMainDataRouter(get(), get()) }
    factory { WizardResumeDataUseCase(get()) }
    factory { ObserveResumeDataUseCase(get()) }
    factory { RegionUseCase(get()) }
    factory { CitizenshipUseCase(get()) }
    factory { HasPermissionUseCase(get()) }
    factory { BirthDateUseCase(get()) }
    factory { PositionUseCase(get()) }
    factory { SalaryUseCase(get()) }
    factory { GenderUseCase(get()) }
    factory { ExperienceUseCase(get()) }
    factory { EducationLevelUseCase(get()) }
    // Although it is called a holder, it is registered as a factory, so each consumer gets a
    // separate instance. It shares data only through what its injected dependency shares.
    factory { ResumeDataHolder(get()) }
    factory { ScenarioUseCase(get()) }
    factory { ExperiencesUseCase(get()) }
    factory { EducationLevelsUseCase(get()) }
    factory { CurrentDateProvider(get()) }
    factory { DateValidator(get()) }
    factory { SendResponseUseCase(get()) }
    // The experience step's resume list and autoresponse offer.
    factory { GetResumeListUseCase(get()) }
    // Getting and updating the resume list are separate factories, so neither instance can see the
    // other's state except through the objects get() hands them.
    factory { UpdateResumeListUseCase(get()) }
    factory { CheckIsNeedOfferAutoresponseEntryPointUseCase(get()) }
}
