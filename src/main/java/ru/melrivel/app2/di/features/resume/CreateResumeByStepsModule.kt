/*
 * Registers with Koin the view models for each step of a step-by-step resume creation flow,
 * together with the objects that carry resume data between those steps. Each step view model opens
 * the named flow scope under a fixed id. It takes its holders and sync use cases from that scope,
 * and its routers, resources and scenarios from the global container. Inside the scope a single
 * CreateSoltaRa repository is created, and every holder or use case built there wraps that same
 * instance. The region suggester only looks the scope up, so it relies on an earlier step having
 * opened it.
 */
package ru.melrivel.app2.di.features.resume

import provider.ActivityProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.dictionary.CountryDataHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import resume.flow.ResumeCertificatesHolder
import resume.flow.ResumeContactsHolder
import resume.flow.ResumeCoursesHolder
import resume.flow.ResumeDetailsHolder
import resume.flow.ResumeDraftHolder
import resume.flow.ResumeEducationHolder
import resume.flow.ResumeExperienceHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeLanguagesHolder
import resume.flow.ResumeSkillsHolder
import resume.create.CreateSoltaRa
import app.resume.sync.ResumeSyncUseCase
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.features.resume.createbysteps.data.SoltaRaDataRepositoryImpl
import ru.melrivel.app2.features.resume.createbysteps.domain.usecase.GetSoltaRaDefaultWorkRegionsUseCase
import ru.melrivel.app2.features.resume.createbysteps.presentation.autoresponse.CreateResumeAutoresponseStepViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.city.CreateResumeWorkCityViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.educationlevel.CreateResumeEducationLevelViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.experience.CreateResumeExperienceViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.position.CreateResumePositionViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.root.CreateSoltaRaRootFragmentViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.salary.CreateResumeSalaryViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.skills.CreateResumeSkillsViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.region.CreateResumeRegionSuggestViewModel
import ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo.CreateResumeUserInfoViewModelImpl
import ru.melrivel.app2.rxpermissions.PermissionRequester

val createResumeByStepsModule = module {
    // A new handler is built on each request; most steps resolve it through the global get()
    // rather than through the flow scope.
    factory<SoltaRaResultHandler> {
        SoltaRaResultHandler(
            countryRouter = get(),
            messageSource = get()
        )
    }
    viewModel {
        // Every step uses the same fixed scope id, so all steps of one flow share a single scope
        // and one CreateSoltaRa; the first step to run creates it, later steps reuse it. A
        // second flow started while this scope is still open would see the first flow's data.
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // The certificates, skills, experience and details holders and the default work regions
        // use case come from the flow scope, so they wrap the same repository as the other steps'
        // holders.
        CreateResumeWorkCityViewModelImpl(
            state = get(),
            regionSuggestLoader = get(),
            searchStateHolder = get(),
            certificatesHolder = scope.get(),
            photoUseCase = get(),
            countryRouter = get(),
            skillsHolder = scope.get(),
            flowResultHandler = get(),
            experienceHolder = scope.get(),
            detailsHolder = scope.get(),
            getSoltaRaDefaultWorkRegionsUseCase = scope.get()
        )
    }
    // Koin's destructuring reads parameters by position, so callers must pass
    // parametersOf(flowType, savedStateHandle) in exactly this order; a mismatch fails when the
    // view model is resolved.
    viewModel { (
        flowType: CreateSoltaRaType,
        state: SavedStateHandle
    ) ->
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // The root view model receives its SavedStateHandle as a parameter instead of through
        // state = get(). Apart from the user info step, it is the only step given the languages
        // holder.
        CreateSoltaRaRootFragmentViewModelImpl(
            flowType = flowType,
            state = state,
            resumeLanguagesHolder = scope.get(),
            resumeDetailsHolder = scope.get(),
            resumeSkillsHolder = scope.get(),
            countryRouter = get(),
            flowResultHandler = scope.get()
        )
    }
    viewModel {
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // The sync use case comes from the flow scope, so it is built on the same draft and
        // courses holders, and thus the same repository, as every other step.
        CreateResumePositionViewModelImpl(
            presenterContext = get(),
            syncUseCase = scope.get(),
            countryRouter = get(),
            skillsHolder = scope.get(),
            soltaRaResultHandler = get(),
            detailsHolder = scope.get()
        )
    }
    viewModel {
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // Only the sync use case and the two holders are flow-scoped; the experience settings and
        // the resource provider are global.
        CreateResumeExperienceViewModelImpl(
            state = get(),
            syncUseCase = scope.get(),
            countryRouter = get(),
            skillsHolder = scope.get(),
            experienceSettings = get(),
            resourceProvider = get(),
            flowResultHandler = get(),
            detailsHolder = scope.get()
        )
    }
    viewModel {
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // This step mixes scoped data with global scenarios for vacancy responses, autoresponse
        // creation and autoresponse error handling, as well as a resume cache use case.
        CreateResumeEducationLevelViewModelImpl(
            state = get(),
            syncUseCase = scope.get(),
            countryRouter = get(),
            skillsHolder = scope.get(),
            createVacancyResponseScenario = get(),
            resumeCacheUseCase = get(),
            resourceProvider = get(),
            flowResultHandler = get(),
            createAutoresponseForResumeScenario = get(),
            processAutoresponseErrorsScenario = get(),
            detailsHolder = scope.get()
        )
    }
    viewModel {
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // Draft, attachment, search and skills-source use cases are global, while sync, skills and
        // details come from the flow scope.
        CreateResumeSkillsViewModelImpl(
            resumeDraftUseCase = get(),
            state = get(),
            resumeAttachmentUseCase = get(),
            messageSource = get(),
            resumeSearchUseCase = get(),
            syncUseCase = scope.get(),
            skillsHolder = scope.get(),
            countryRouter = get(),
            soltaRaResultHandler = get(),
            skillsSource = get(),
            detailsHolder = scope.get()
        )
    }
    // This takes a string key per request and touches no flow scope, so it can be resolved without
    // an open resume flow.
    viewModel { (key: String) ->
        CountryDataHandler(
            key = key,
            countryRouter = get(),
            parentRouter = get()
        )
    }
    // The parameters are read by position as key, locationSource and fragment. The fragment is
    // used only to build the permission requester, which is then passed with locationSource to all
    // three location dependencies.
    viewModel { (key: String, locationSource: ActivityProvider, fragment: Fragment) ->
        val rxPermissions: PermissionRequester = get { parametersOf(fragment) }
        // Unlike the other steps, this one expects the flow scope to exist already
        val flowScope = getKoin().getScope("soltaRaDataScopeId")
        // Koin's getScope throws when no scope with this id is open, so resolving the suggester
        // before any step that calls getOrCreateScope fails here.
        CreateResumeRegionSuggestViewModel(
            key = key,
            regionSuggestLoader = get(),
            countryRouter = get(),
            locationProvider = get { parametersOf(locationSource, rxPermissions) },
            locationPermissionChecker = get { parametersOf(locationSource, rxPermissions) },
            locationScenario = get { parametersOf(locationSource, rxPermissions) },
            skillsHolder = flowScope.get<ResumeSkillsHolder>(),
            detailsHolder = flowScope.get<ResumeDetailsHolder>()
        )
    }
    // The fragment is forwarded only to the phone confirmation scenario.
    viewModel { (fragment: Fragment) ->
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // Five objects come from the flow scope: the sync use case and the skills, languages,
        // details and education holders; everything else is global.
        CreateResumeUserInfoViewModelImpl(
            state = get(),
            loginMotivationRepository = get(),
            vacancyHolder = get(),
            messageSource = get(),
            userInfoValidator = get(),
            userInfoFormatter = get(),
            userInfoAnalytics = get(),
            phoneConfirmationScenario = get { parametersOf(fragment) },
            countryRouter = get(),
            syncUseCase = scope.get(),
            skillsHolder = scope.get(),
            resourceProvider = get(),
            flowResultHandler = get(),
            languagesHolder = scope.get(),
            detailsHolder = scope.get(),
            educationHolder = scope.get()
        )
    }
    viewModel {
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // The salary step is the only one given the contacts holder, and unlike most steps it
        // takes no sync use case.
        CreateResumeSalaryViewModelImpl(
            state = get(),
            contactsHolder = scope.get(),
            countryRouter = get(),
            skillsHolder = scope.get(),
            flowResultHandler = get(),
            detailsHolder = scope.get()
        )
    }
    viewModel {
        val scope = getKoin().getOrCreateScope("soltaRaDataScopeId", named("soltaRaDataScope"))
        // This step takes an A/B test loader and the autoresponse creation and error parsing
        // scenarios from the global container, next to the scoped sync use case.
        CreateResumeAutoresponseStepViewModelImpl(
            syncUseCase = scope.get(),
            abTestLoader = get(),
            flowResultHandler = get(),
            countryRouter = get(),
            skillsHolder = scope.get(),
            createAutoresponseForResumeScenario = get(),
            parseAutoresponseErrorsScenario = get(),
            resourceProvider = get(),
            detailsHolder = scope.get(),
            createVacancyResponseScenario = get()
        )
    }
    // Data shared by all steps of one resume creation flow
    scope(named("soltaRaDataScope")) {
        // A scoped definition yields one instance per open scope, so all steps share one
        // repository while the scope lives; a newly created scope gets a fresh repository.
        scoped<CreateSoltaRa> {
            // Two API clients are resolved by qualifier, the edit API from the API_V6_RESUME
            // definition and the other from API_V4.
            SoltaRaDataRepositoryImpl(
                editApi = get(named("API_V6_RESUME")),
                userRepository = get(),
                abTestSetting = get(),
                api = get(named("API_V4"))
            )
        }
        // Factories inside the scope still resolve CreateSoltaRa from this scope, so each new
        // instance wraps the shared repository rather than its own copy.
        factory<ResumeSyncUseCase> {
            // syncFlow is not defined in this scope, while the courses and draft holders are scope
            // factories. As a result, the sync use case works against the same repository as the
            // holders handed to each step.
            ResumeSyncUseCase(
                syncFlow = get(),
                coursesHolder = get(),
                draftHolder = get()
            )
        }
        // Each request creates a new holder object. Any state the holders share must therefore
        // live in the scoped repository passed as soltaRa.
        factory<ResumeDraftHolder> {
            ResumeDraftHolder(
                soltaRa = get()
            )
        }
        factory<ResumeCoursesHolder> {
            ResumeCoursesHolder(
                soltaRa = get()
            )
        }
        factory<ResumeContactsHolder> {
            ResumeContactsHolder(
                soltaRa = get()
            )
        }
        factory<ResumeSkillsHolder> {
            ResumeSkillsHolder(
                soltaRa = get()
            )
        }
        factory<ResumeCertificatesHolder> {
            ResumeCertificatesHolder(
                soltaRa = get()
            )
        }
        factory<ResumeExperienceHolder> {
            ResumeExperienceHolder(
                soltaRa = get()
            )
        }
        factory<ResumeDetailsHolder> {
            ResumeDetailsHolder(
                soltaRa = get()
            )
        }
        factory<ResumeLanguagesHolder> {
            ResumeLanguagesHolder(
                soltaRa = get()
            )
        }
        // The education holder is requested only by the user info step.
        factory<ResumeEducationHolder> {
            ResumeEducationHolder(
                soltaRa = get()
            )
        }
        // This use case combines the shared repository with a global country storage; only the
        // work city step requests it.
        factory<GetSoltaRaDefaultWorkRegionsUseCase> {
            GetSoltaRaDefaultWorkRegionsUseCase(
                soltaRa = get(),
                countryStorage = get()
            )
        }
    }
}
