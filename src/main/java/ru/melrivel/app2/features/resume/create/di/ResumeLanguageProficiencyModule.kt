package ru.melrivel.app2.features.resume.create.di

import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.presentation.language.proficiency.LanguageProficiencyViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.language.proficiency.ResumeLanguageProficiencyViewModelImpl

val languageProficiencyModule = module {
    viewModel {
        // Draft state is shared through the resume data scope
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        // SavedStateHandle comes from the main container, not from the resume data scope.
        val savedStateHandle: SavedStateHandle = get()
        // The languages holder, scenario and mapper come from the shared scope so that every
        // screen edits the same draft.
        val updateOrCreateScenario: UpdateOrCreateScenario = resumeDataScope.get()
        ResumeLanguageProficiencyViewModelImpl(
            savedStateHandle,
            get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            updateOrCreateScenario
        )
    }

    // The resume screen's language editor (LanguageProficiencyFragment): the draft's languages
    // and the save scenario from the resume data scope, as above.
    viewModel {
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        LanguageProficiencyViewModelImpl(get(), get(), resumeDataScope.get(), resumeDataScope.get(), resumeDataScope.get())
    }
}
