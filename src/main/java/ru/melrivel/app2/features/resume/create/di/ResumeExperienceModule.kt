/*
 * Declares the view models of the experience editor and the experience list, each built from
 * screen arguments passed as Koin parameters. Most dependencies come from the resume data scope
 * instance "resumeDataScopeId", so edits land in the shared draft. That scope instance must
 * already exist when either view model is built.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.presentation.experience.ResumeExperienceFragmentViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.experience.ResumeExperienceListViewModelImpl

val resumeExperience = module {
    // Unlike the education editor, position and resumeId are non-null here, so the caller must
    // always pass both, in this order.
    viewModel { (position: Int, resumeId: String) ->
        // Draft state is shared through the resume data scope
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        // resumeId comes before position in this constructor, the reverse of the parameter order
        // above.
        ResumeExperienceFragmentViewModelImpl(
            resumeId,
            position,
            get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get()
        )
    }

    // the list screen's source (ResumeExperienceListFragmentArgs), which may be null
    viewModel { (source: String?) ->
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        // Only the two scope-resolved arguments share the flow's draft store; the single get()
        // resolves from the root scope.
        ResumeExperienceListViewModelImpl(source, get(), resumeDataScope.get(), resumeDataScope.get())
    }
}
