/*
 * Declares the view models of the education editor and the education list. Each takes its screen
 * arguments as Koin parameters and pulls the shared draft holders from the resume data scope
 * instance. Its other dependencies come from the module's own scope. The scope instance with id
 * "resumeDataScopeId" must exist before either view model is built.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.presentation.education.ResumeEducationListViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.education.ResumeEducationViewModelImpl

val resumeEducationModule = module {
    // Parameters are matched by position: the caller passes position first, then resumeId, and
    // either may be null.
    viewModel { (position: Int?, resumeId: String?) ->
        // Draft state is shared through the resume data scope
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        // Constructor order matters: the plain get() calls resolve outside the resume data scope,
        // so those two types must be declared there, while the four middle arguments share the
        // flow's store.
        ResumeEducationViewModelImpl(
            position,
            get(),
            resumeId,
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            get()
        )
    }

    // the list screen's source (ResumeEducationListFragmentArgs), which may be null
    viewModel { (source: String?) ->
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        // The plain get() calls resolve from the module's root scope; the resumeDataScope.get()
        // calls return wrappers around the single shared store.
        ResumeEducationListViewModelImpl(
            source,
            get(),
            get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            get(),
            resumeDataScope.get(),
            resumeDataScope.get()
        )
    }
}
