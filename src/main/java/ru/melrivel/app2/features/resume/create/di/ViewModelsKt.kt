/*
 * Registers with Koin the view models, the language repository and the language use cases behind
 * the resume creation screens. Values specific to a screen reach each view model as Koin
 * parameters, which the lambda destructures by position. Every other constructor argument is
 * resolved with get(). Two definitions read from the scope with id resumeDataScopeId. The preview
 * creates that scope when it is absent, while the position suggester only looks it up, so the
 * scope must exist before the position suggester is requested.
 */
@file:JvmName("ViewModelsKt")

package ru.melrivel.app2.features.resume.create.di

import android.app.Activity
import ru.melrivel.app2.features.resume.create.presentation.suggesters.company.ResumeCompanySuggesterFragmentViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeBlockedReasonsViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.specializations.ResumeSpecializationsViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.suggesters.position.ResumePositionSuggesterFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.presentation.language.suggesters.foreignlanguage.ForeignLanguageSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.presentation.language.suggesters.foreignlanguage.ForeignLanguageSuggestFragmentViewModelImplV2
import ru.melrivel.app2.features.resume.create.presentation.suggesters.nativelanguage.NativeLanguageSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.suggesters.subway.ResumeSubwaySuggestFragmentViewModelImpl

/**
 * Each query suggester below takes one nullable String parameter and passes it on as its first
 * constructor argument.
 */
val createResumeViewModels = module {
    // The resume's current city (the general info screen's city field)
    viewModel<ru.melrivel.app2.features.resume.create.presentation.suggesters.city.ResumeCurrentCitySuggesterFragmentViewModelImpl> { (query: String?) ->
        ru.melrivel.app2.features.resume.create.presentation.suggesters.city.ResumeCurrentCitySuggesterFragmentViewModelImpl(query, get(), get())
    }
    // The resume's citizenship (the general info screen's citizenship field)
    viewModel<ru.melrivel.app2.features.resume.create.presentation.suggesters.country.ResumeCountrySuggestFragmentViewModelImpl> { (query: String?) ->
        ru.melrivel.app2.features.resume.create.presentation.suggesters.country.ResumeCountrySuggestFragmentViewModelImpl(query, get(), get())
    }
    // The resume's wanted position (the position screen's title field)
    viewModel<ru.melrivel.app2.features.resume.create.presentation.suggesters.position.wanted.ResumeWantedPositionSuggesterFragmentViewModelImpl> { (query: String?) ->
        ru.melrivel.app2.features.resume.create.presentation.suggesters.position.wanted.ResumeWantedPositionSuggesterFragmentViewModelImpl(query, get(), get())
    }
    // The resume's city (no navArgs: the suggest starts empty)
    viewModel<ru.melrivel.app2.features.resume.create.presentation.suggesters.city.ResumeCitySuggesterFragmentViewModelImpl> {
        // Takes no parameters, so callers request it without parametersOf; null fills the query
        // slot that the other suggesters get from their caller.
        ru.melrivel.app2.features.resume.create.presentation.suggesters.city.ResumeCitySuggesterFragmentViewModelImpl(null, get(), get())
    }
    // The languages and their levels that the language suggesters offer (v4 languages.json, language_levels.json)
    single<ru.melrivel.app2.features.resume.create.domain.repository.LanguageRepository> {
        // single keeps one repository for the whole container, so both language use cases below
        // share it; its dependency is the definition registered under the API_V4 qualifier.
        ru.melrivel.app2.features.resume.create.data.repository.LanguageRepositoryImpl(get(org.koin.core.qualifier.named("API_V4")))
    }
    // factory builds a new use case on each injection, and every one wraps the shared repository.
    factory { ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageUseCase(get()) }
    factory { ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageLevelsUseCase(get()) }
    // Parameters are read by position, so callers must pass parametersOf(scenarioId,
    // foreignLanguageIds) in that order.
    viewModel<NativeLanguageSuggestFragmentViewModelImpl> { (updateOrCreateScenarioId: String, foreignLanguageIds: IntArray) ->
        NativeLanguageSuggestFragmentViewModelImpl(
            updateOrCreateScenarioId,
            foreignLanguageIds,
            get(),
            get()
        )
    }
    // The resume preview sheet (ResumePreviewDialogFragment) of the flow's resume
    viewModel<app.feed.views.ResumePreviewViewModelImpl> { (soltaRaData: ru.melrivel.app2.shared.resume.domain.models.SoltaRaData) ->
        val resumeContext = getKoin().getOrCreateScope("resumeDataScopeId", org.koin.core.qualifier.named("resumeDataScope"))
        // resumeContext.get() resolves from the shared resume scope, which is created on first
        // use; the last get() resolves outside that scope.
        app.feed.views.ResumePreviewViewModelImpl(soltaRaData, resumeContext.get(), get())
    }
    // getScope only looks up an existing scope and never creates one, so this definition fails
    // unless a scope with id resumeDataScopeId, such as the one the preview opens, already exists.
    viewModel<ResumePositionSuggesterFragmentViewModelImpl> { (updateOrCreateId: String) ->
        val resumeContext = getScope("resumeDataScopeId")
        ResumePositionSuggesterFragmentViewModelImpl(
            updateOrCreateId,
            get(),
            get(),
            resumeContext.get()
        )
    }
    viewModel<ForeignLanguageSuggestFragmentViewModelImpl> { (foreignLanguages: Array<ForeignLanguage>, updateOrCreateId: Int) ->
        ForeignLanguageSuggestFragmentViewModelImpl(
            foreignLanguages,
            updateOrCreateId,
            get(),
            get()
        )
    }
    // Takes the same two parameters as the first version but needs one more dependency from the
    // container.
    viewModel<ForeignLanguageSuggestFragmentViewModelImplV2> { (foreignLanguages: Array<ForeignLanguage>, updateOrCreateId: Int) ->
        ForeignLanguageSuggestFragmentViewModelImplV2(
            foreignLanguages,
            updateOrCreateId,
            get(),
            get(),
            get()
        )
    }
    viewModel<ResumeCompanySuggesterFragmentViewModelImpl> { (updateOrCreateId: String) ->
        ResumeCompanySuggesterFragmentViewModelImpl(
            updateOrCreateId,
            get(),
            get()
        )
    }
    // Parameters arrive as (cityId, scenarioId), but the constructor takes them in the other
    // order, so callers must follow the destructuring order here.
    viewModel<ResumeSubwaySuggestFragmentViewModelImpl> { (currentSubwayCityId: Int, updateOrCreateScenarioId: String) ->
        ResumeSubwaySuggestFragmentViewModelImpl(
            updateOrCreateScenarioId,
            currentSubwayCityId,
            get(),
            get()
        )
    }
    viewModel<ResumeSpecializationsViewModelImpl> { (specializations: Array<ResumeSpecialization>) ->
        ResumeSpecializationsViewModelImpl(
            specializations,
            get(),
            get(),
            get(),
            get()
        )
    }
    // The activity does not go to the view model itself; it is forwarded as a parameter when the
    // fifth dependency is resolved, so that dependency's definition must accept an Activity.
    viewModel<ResumeBlockedReasonsViewModelImpl> { (resumeId: Int, activity: Activity) ->
        ResumeBlockedReasonsViewModelImpl(
            resumeId,
            get(),
            get(),
            get(),
            get { parametersOf(activity) }
        )
    }
}
