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
 * Declares both wizard step view models; each get() must have a matching definition in a loaded
 * module, otherwise creating the view model fails at runtime.
 */
val wizardResumeModule = module {
    // The whole step-1 state comes from one WizardResumeStep1FragmentParams passed as the single
    // parameter; every other dependency is resolved from the Koin graph.
    viewModel { (params: WizardResumeStep1FragmentParams) ->
        WizardResumeStep1FragmentViewModelImpl(
            resumeId = params.id,
            firstName = params.name,
            lastName = params.surname,
            phoneNumber = params.contactPhone,
            email = params.contactEmail,
            model = params.resumeModel,
            wizardSource = params.wizardSource,
            sessionComponentInfoProvider = get(),
            analytics = get(),
            trackingManager = get(),
            createResumeLimitInteractor = get(),
            vacancyResponseInteractor = get(),
            getResumeByIdInteractor = get(),
            resumeGetAdditionalUseCase = get(),
            patchContactsUseCase = get(),
            profileInfoInteractor = get(),
            resumeScenario = get(),
            // The scenario needs the activity hosting the wizard fragment
            sendCodeVerifiedScenario = get {
                // requireActivity() throws if the fragment is not attached, so this viewModel must
                // only be resolved while params.fragment is attached to an activity.
                parametersOf(params.fragment.requireActivity())
            },
            verifyContactRepository = get(),
            phoneNumberUtil = get(),
            responseOpenScenario = get(),
            resumeDocumentUseCase = get(),
            profileRepository = get(),
            resumeDomainMapper = get(),
            updateResumeInteractor = get(),
        )
    }
    // Koin destructures parameters by position, so callers must pass parametersOf(resumeModel,
    // wizardSource, resumeId) in exactly this order and with these types, or resolution fails at
    // runtime.
    viewModel { (resumeModel: ParamsBundle, wizardSource: WizardSource, resumeId: String) ->
        WizardResumeStep2FragmentViewModelImpl(
            resumeId = resumeId,
            resumeModel = resumeModel,
            wizardSource = wizardSource,
            patchResumeUseCase = get(),
            wizardResumeUseCase = get(),
            analytics = get(),
            resumeDepartmentsUseCase = get(),
            patchResumeResponseLetterUseCase = get(),
            getResumeByIdRepository = get(),
            resumeSubscriptionsRepository = get(),
            praktikaAnalyticsRepository = get(),
            getDefaultResponseLetterTextByIdInteractor = get(),
            slideToApplyInfoInteractor = get(),
            powerlink = get(),
            cvRepository = get(),
            resumeDocumentUseCase = get(),
            resumeListUseCase = get(),
            resumeDeviceStorage = get(),
            dailyNotificationsDeviceStorage = get(),
            appDeviceStorage = get(),
            createResumeInteractor = get(),
            sendRequest = get(),
            applicantEmployerSubscriptionRepository = get(),
            checkedNavigateRepository = get()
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
