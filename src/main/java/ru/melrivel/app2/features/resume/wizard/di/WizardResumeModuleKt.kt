/*
 * Registers Koin factories for the view models of the first two resume wizard steps. Values known
 * only at the call site come in through `parametersOf` and are destructured in each lambda, while
 * every other constructor argument is resolved with `get()` from the graph. Those `get()` calls
 * only succeed if some loaded module, such as the ones gathered in `wizardResumeFeatureModules`,
 * declares a matching type; otherwise Koin throws when the view model is created.
 */
@file:JvmName("WizardResumeModuleKt")

package ru.melrivel.app2.features.resume.wizard.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import resumewizard.WizardResumeStep1FragmentParams
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.features.resume.wizard.presentation.step1.WizardResumeStep1FragmentViewModelImpl
import ru.melrivel.app2.features.resume.wizard.presentation.step2.WizardResumeStep2FragmentViewModelImpl
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * Each `viewModel` block is a factory run when a ViewModel owner first asks for that type, so one
 * instance lives per owner.
 */
val wizardResumeModule = module {
    // Destructuring reads the first injected parameter, so the caller must pass a
    // `WizardResumeStep1FragmentParams` first; several fields are renamed here, e.g. `sourceTag`
    // becomes `fromPage` and `resumeModel` becomes `analyticsParams`.
    viewModel { (params: WizardResumeStep1FragmentParams) ->
        WizardResumeStep1FragmentViewModelImpl(
            vacancyId = params.id,
            name = params.name,
            phone = params.contactPhone,
            email = params.contactEmail,
            fromPage = params.sourceTag,
            analyticsParams = params.resumeModel,
            wizardSource = params.wizardSource,
            contactScenario = get(),
            router = get(),
            contactsRepository = get(),
            contactsState = get(),
            authState = get(),
            resumeAnalytics = get(),
            wizardAnalytics = get(),
            authRepository = get(),
            resumeSaveScenario = get(),
            wizardTracker = get(),
            // The scenario needs the activity hosting the wizard fragment
            sendCodeVerifiedScenario = get {
                // `requireActivity()` throws if the fragment is detached, so this view model must
                // be resolved while the fragment is attached.
                parametersOf(params.fragment.requireActivity())
            },
            authRepo = get(),
            phoneNumberUtil = get(),
            responseOpenScenario = get(),
            contactCache = get(),
            resumeRepository = get(),
            userRepository = get(),
            resumeDomainScenario = get(),
        )
    }
    // Parameters are matched by position, so callers must pass a `ParamsBundle`, a `WizardSource`
    // and a `String` in that order; the resume id is handed on as `sessionId`.
    viewModel { (resumeModel: ParamsBundle, wizardSource: WizardSource, resumeId: String) ->
        WizardResumeStep2FragmentViewModelImpl(
            sessionId = resumeId,
            analyticsParams = resumeModel,
            wizardSource = wizardSource,
            observeResumeDataUseCase = get(),
            wizardDataUseCase = get(),
            router = get(),
            resourceProvider = get(),
            regionUseCase = get(),
            citizenshipUseCase = get(),
            hasPermissionUseCase = get(),
            birthDateUseCase = get(),
            positionUseCase = get(),
            dateValidator = get(),
            currentDateProvider = get(),
            salaryUseCase = get(),
            resumeDataHolder = get(),
            createResumeUseCase = get(),
            genderUseCase = get(),
            experiencesUseCase = get(),
            experienceUseCase = get(),
            educationLevelUseCase = get(),
            educationLevelsUseCase = get(),
            sendResponseUseCase = get(),
            publishUseCase = get(),
        )
    }
}

/**
 * Every module of the resume wizard, in the order AppModuleKt appends them to the app's module
 * list.
 */
val wizardResumeFeatureModules = listOf(
    wizardResumeModule,
    wizardResumeStep1Wizard,
    wizardResumeStep3Wizard,
    wizardResumeExperience,
    wizardResumeRepositoryModule,
    wizardResumeUseCaseModule,
    suggestModule,
)
