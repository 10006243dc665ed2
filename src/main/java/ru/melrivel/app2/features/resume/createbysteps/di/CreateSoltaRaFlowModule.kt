/*
 * Koin definitions for the step-by-step resume creation. Each step view model's definition first
 * calls getOrCreateScope with a constant ID and takes its shared pieces from that scope through
 * scope.get(), and the rest from global definitions through get(). Inside the scope only the
 * CreateSoltaRa repository is scoped, so the steps of one flow work against one instance, while
 * the holders and the sync use case are rebuilt on each request. The two suggester view models use
 * no scope, and creation parameters carry the flow type, saved state, screen or initial query.
 */
package ru.melrivel.app2.features.resume.createbysteps.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import resume.create.CreateSoltaRa
import app.resume.sync.ResumeSyncUseCase
import resume.flow.ResumeContactsHolder
import resume.flow.ResumeCoursesHolder
import resume.flow.ResumeDraftHolder
import resume.flow.ResumeDetailsHolder
import resume.flow.ResumeLanguagesHolder
import resume.flow.ResumeSkillsHolder
import resume.flow.SoltaRaResultHandler
import router.CreateResumeFlowRouterInput
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.features.resume.createbysteps.data.SoltaRaDataRepositoryImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.root.CreateSoltaRaRootFragmentViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.salary.CreateResumeSalaryViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.educationlevel.CreateResumeEducationLevelViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.experience.CreateResumeExperienceViewModelImpl
import datasource.ResumeDataProvider
import ru.melrivel.app2.features.resume.createbysteps.presentation.position.CreateResumePositionViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo.CreateResumeUserInfoViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.region.CreateResumeRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.citizenship.CreateResumeCitizenshipSuggestFragmentViewModelImpl
import resume.flow.ResumeEducationHolder
import ru.melrivel.app2.shared.scenarios.CreateVacancyResponseScenario
import ru.melrivel.app2.shared.usecase.responsecount.GetResponseCountUseCase
import ru.melrivel.app2.navigation.resume.create.CreateResumeFlowRouterImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.skills.CreateResumeSkillsViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.city.CreateResumeWorkCityViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.autoresponse.CreateResumeAutoresponseStepViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.domain.usecase.GetSoltaRaDefaultWorkRegionsUseCase
import ru.melrivel.app2.shared.usecase.filter.GetFilterRegionFromStorageUseCase
import resume.flow.ResumeCertificatesHolder
import resume.flow.ResumeExperienceHolder
import app.resume8.ResumePhotoUseCase
import app.network.api.ApiV4Service

/**
 * The step-by-step resume creation (CreateSoltaRaRootFragment and its steps). The steps of one flow
 * share the data of the scope "soltaRaDataScopeId", which SoltaRaResultHandler closes when the
 * flow ends.
 */
val createSoltaRaFlowModule = module {
    // A factory, so each request builds a new router over the resolved dependency.
    factory<CreateResumeFlowRouterInput> { CreateResumeFlowRouterImpl(get()) }
    // The result handler gets a CreateResumeFlowRouterImpl built right here, not the instance from
    // the CreateResumeFlowRouterInput definition above.
    factory { SoltaRaResultHandler(CreateResumeFlowRouterImpl(get()), get()) }
    viewModel { params ->
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        // flowType and stateHandle come from the creation parameters, picked by type. The holders
        // and repository come from the flow scope, and router and progressController from global
        // definitions.
        CreateSoltaRaRootFragmentViewModelImpl(
            flowType = params.get<CreateSoltaRaType>(),
            stateHandle = params.get<SavedStateHandle>(),
            languagesHolder = scope.get(),
            flowHolder = scope.get(),
            resumeRepository = scope.get(),
            router = get(),
            progressController = get(),
        )
    }
    viewModel { params ->
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        // The arguments are positional and must line up with the constructor's parameters. Each
        // scope.get() resolves from the flow scope and each get() from global definitions, so
        // swapping them changes which instance a step shares.
        CreateResumeSalaryViewModelImpl(params.get(), scope.get(), get(), scope.get(), get(), scope.get())
    }
    viewModel { params ->
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        CreateResumeEducationLevelViewModelImpl(
            params.get(), scope.get(), get(), scope.get(), get(), get(), get(), get(), get(), get(), scope.get()
        )
    }
    viewModel { params ->
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        CreateResumeExperienceViewModelImpl(params.get(), scope.get(), get(), scope.get(), get(), get(), get(), scope.get())
    }
    // This step takes no creation parameters; everything comes from definitions.
    viewModel {
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        CreateResumePositionViewModelImpl(get(), scope.get(), get(), scope.get(), get(), scope.get())
    }
    // The skills step: skills suggested for the resume's position, the chosen ones sent as an edit
    viewModel { params ->
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        CreateResumeSkillsViewModelImpl(
            get(), params.get(), get(), get(), get(), scope.get(), get(), scope.get(), get(), get(), scope.get()
        )
    }
    // The work-city step: the chosen cities set as the resume's work regions
    viewModel { params ->
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        // Several collaborators are constructed inline instead of resolved, so each view model
        // gets its own instances. Those wrapping scope.get() still sit on the flow scope's shared
        // data.
        CreateResumeWorkCityViewModelImpl(
            params.get(), get(), get(), ResumeCertificatesHolder(scope.get()),
            ResumePhotoUseCase(get<ApiV4Service>()), CreateResumeFlowRouterImpl(get()),
            scope.get(), ResumeExperienceHolder(scope.get()), get(), scope.get(),
            GetSoltaRaDefaultWorkRegionsUseCase(scope.get(), GetFilterRegionFromStorageUseCase(get())),
        )
    }
    // The user-info step (its profile prefill and contact checks, v4 API; the phone's code needs the screen, its
    // parameter) and its city and citizenship suggesters.
    viewModel { params ->
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        CreateResumeUserInfoViewModelImpl(
            params.get(), get(), get(), get(named("API_V4")), get { parametersOf(params.get<Fragment>()) }, get(),
            scope.get(), scope.get(), get(), get(),
            scope.get(), scope.get(), scope.get()
        )
    }
    // getOrNull gives null when the screen passes no query, and the view model accepts the null.
    // These suggesters resolve only global definitions.
    viewModel { params -> CreateResumeRegionSuggestFragmentViewModelImpl(params.getOrNull(), get(), get()) }
    viewModel { params -> CreateResumeCitizenshipSuggestFragmentViewModelImpl(params.getOrNull(), get(), get()) }
    // The autoresponse step: autoresponse turned on (or not) for the new resume, with its visibility
    viewModel {
        val scope = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_NAME))
        CreateResumeAutoresponseStepViewModelImpl(
            scope.get(), get(), get(), get(), scope.get(), get(), get(), get(), scope.get(), get()
        )
    }
    factory { ResumeDataProvider(get()) }
    // The response with the new resume (the education step of a response flow); no other module defines it.
    factory { GetResponseCountUseCase(get()) }
    // A factory, so each request builds a new scenario from eight resolved dependencies.
    factory { CreateVacancyResponseScenario(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Definitions in this block resolve only through a scope with this qualifier, which is the one
    // that getOrCreateScope opens above.
    scope(named(SCOPE_NAME)) {
        // Factories: a new instance on each request, resolved within the flow scope, so their
        // get() can reach the scoped repository below.
        factory { ResumeSyncUseCase(get(), get(), get()) }
        factory { ResumeCoursesHolder(get()) }
        factory { ResumeDraftHolder(get()) }
        scoped<CreateSoltaRa> {
            // Scoped: one repository per open flow scope, handed to every view model and holder
            // that asks for it. It takes the two qualified API clients.
            SoltaRaDataRepositoryImpl(get(named("API_V6_RESUME")), get(), get(), get(named("API_V4")))
        }
        factory { ResumeContactsHolder(get()) }
        factory { ResumeDetailsHolder(get()) }
        factory { ResumeLanguagesHolder(get()) }
        factory { ResumeSkillsHolder(get()) }
        factory { ResumeEducationHolder(get()) }
    }
}

/**
 * A constant ID allows only one flow scope at a time. A second flow started before the first scope
 * closes reuses the first flow's data.
 */
private const val SCOPE_ID = "soltaRaDataScopeId"
private const val SCOPE_NAME = "soltaRaDataScope"
