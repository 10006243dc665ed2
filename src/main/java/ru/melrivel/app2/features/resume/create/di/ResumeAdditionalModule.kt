/*
 * Registers the view models for the resume's additional section, the driver licence choice and two
 * free text editors. The first two mix container dependencies with ones taken from the resume data
 * scope. Each editor receives its starting text, which may be null, as a runtime parameter.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import aboutexperience.AboutExperienceViewModelImpl
import viewmodels.AboutSelfViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeAdditionalViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeDriverLicenceViewModelImpl

val resumeAdditionalModule = module {

    viewModel<ResumeAdditionalViewModelImpl> {
        // Resume data dependencies live in a shared named scope
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        // Each get() is resolved by the type of the constructor parameter at its position. Here
        // the first two come from the container and the next eight from the scope, so moving a
        // parameter between those groups means moving its get() call too.
        ResumeAdditionalViewModelImpl(
            get(),
            get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
        )
    }

    viewModel<ResumeDriverLicenceViewModelImpl> {
        // Like the lookup above, this throws if the resume data scope has not been opened when the
        // view model is created.
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        ResumeDriverLicenceViewModelImpl(
            get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            get(),
        )
    }

    // The work experience's description editor (AboutExperienceFragment), which
    // ExperienceCoordinator.openComment opens with the current text
    viewModel { (text: String?) -> AboutExperienceViewModelImpl(get(), text, get()) }

    // The resume's "about me" editor (NorriLinFragment, CreateResumeCoordinatorImpl.showNorriLin)
    viewModel { (text: String?) -> AboutSelfViewModelImpl(get(), text, get()) }
}
