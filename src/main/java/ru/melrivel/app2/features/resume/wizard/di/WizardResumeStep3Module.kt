/*
 * Registers with Koin the view model for the resume wizard's experience step, so a screen can
 * obtain it with its own arguments while the coordinator and every use case come from the
 * container.
 */
package ru.melrivel.app2.features.resume.wizard.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.melrivel.app2.features.resume.wizard.presentation.step3.WizardResumeStep3ViewModelImpl
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

val wizardResumeStep3Wizard = module {
    // The four values are positional definition parameters, so the caller must pass them in this
    // order and with these types; each other dependency is resolved by get().
    viewModel { (vacancyId: Int, resumeId: Int, responseMessage: String?, paramsBundle: ParamsBundle?) ->
        WizardResumeStep3ViewModelImpl(
            vacancyId = vacancyId,
            resumeId = resumeId,
            responseMessage = responseMessage,
            paramsBundle = paramsBundle,
            subscribeOnExperienceUseCase = get(),
            wizardResumeCoordinator = get(),
            updateCvPublishStatusUseCase = get(),
            createResponse = get(),
            notifyToShowProfileCompleteResumeDialogUseCase = get(),
            updateResumeListUseCase = get(),
            getResumeListUseCase = get(),
            checkIsNeedOfferAutoresponseEntryPointUseCase = get()
        )
    }
}
