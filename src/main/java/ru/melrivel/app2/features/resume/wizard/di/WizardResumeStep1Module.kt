/*
 * Registers two Koin view model factories. Each factory destructures the parameters its caller
 * passes, places them first in the constructor, and fills the remaining arguments with get(). Each
 * get() is resolved by the type of the constructor parameter in that position.
 */
package ru.melrivel.app2.features.resume.wizard.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.features.resume.wizard.presentation.step1.WizardResumeStep1FragmentViewModelImpl
import ru.melrivel.app2.features.resume.wizard.presentation.step2.WizardResumeStep2FragmentViewModelImpl
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import resumewizard.WizardResumeStep1FragmentParams

/**
 * This module has to be loaded into Koin before either view model is requested.
 */
val wizardResumeStep1Wizard = module {
    // Caller-supplied params fill the leading constructor arguments. One dependency is resolved
    // with the activity hosting the wizard fragment as its parameter.
    viewModel { (params: WizardResumeStep1FragmentParams) ->
        WizardResumeStep1FragmentViewModelImpl(
            params.id,
            params.name,
            params.contactPhone,
            params.contactEmail,
            params.sourceTag,
            params.resumeModel,
            params.wizardSource,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get { parametersOf(params.fragment.requireActivity()) },
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Destructuring is by position, so callers must pass parametersOf(bundle, source, text) in
    // exactly that order. The types must also match: a mismatch fails at resolution time rather
    // than at compile time. The text is given third but becomes the first constructor argument.
    viewModel { (bundle: ParamsBundle, source: WizardSource, text: String) ->
        WizardResumeStep2FragmentViewModelImpl(
            text,
            bundle,
            source,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
