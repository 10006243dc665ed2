package ru.melrivel.app2.features.vacancy.di

import android.app.Activity
import coordinator.CoordinatorContract
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import response.SnippetResponseController
import response.VacancyResponseController
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.vacancy.presentation.vacancy.VacancyFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragment
import app.vacancy.viewmodel.VacancyFragmentInitData

val vacancyFragmentModule = module {
    // Definitions here resolve only inside a VacancyFragment scope, not from the root container.
    scope<VacancyFragment> {
        // Scoped to the fragment, so one controller lives as long as the fragment's scope and is
        // reused across resolutions.
        scoped<VacancyResponseController> {
            VacancyResponseController(
                navProvider = get(),
                source = VacancyResponseSource.VACANCY,
                sourceScreenValue = "VACANCY",
                authRouter = get(),
                resumeRouter = get()
            )
        }

        // Resolving CoordinatorContract returns the scoped VacancyResponseController instance, so
        // the view model and the fragment share one controller.
        factory<CoordinatorContract> { get<VacancyResponseController>() }

        // A separate controller for snippet responses; it differs from the vacancy one only in its
        // source.
        scoped<SnippetResponseController> {
            SnippetResponseController(
                navProvider = get(),
                source = VacancyResponseSource.SNIPPET,
                sourceScreenValue = "VACANCY",
                authRouter = get(),
                resumeRouter = get()
            )
        }

        // Both parameters must be passed when the view model is requested; the activity is
        // forwarded only to build the custom tab launcher, and every other dependency comes from
        // the container.
        viewModel { (activity: Activity, initData: VacancyFragmentInitData) ->
            VacancyFragmentViewModelImpl(
                vacancyId = initData.vacancyId,
                searchId = initData.searchId,
                recommendationId = initData.recommendationId,
                fromSimilarCompanyVacancies = initData.fromSimilarCompanyVacancies,
                additionalParams = initData.additionalParams,
                vacancyUseCase = get(),
                filterUseCase = get(),
                configHolder = get(),
                galdaZoUseCase = get(),
                vacancyUseCaseAdapter = get(),
                vacancyUseCaseWrapper = get(),
                vacancyStateRepository = get(),
                loginMotivationRepository = get(),
                vacancySimilarRepository = get(),
                vacancyAnalyticsHelper = get(),
                vacancyRemoteConfig = get(),
                searchFilterToJsonUseCase = get(),
                glideRequestFactory = get(),
                vacancyResponseChecker = get(),
                getProfessionSalariesUseCase = get(),
                getSiteUrlUseCase = get(),
                customTabLauncher = get { parametersOf(activity) },
                vacancyTooltipProvider = get(),
                vacancyHolder = get(),
                autoresponseMessageSource = get(),
                openScenario = get(),
                incrementVacancySeenUseCase = get(),
                checkSurveyShowScenario = get(),
                getVacancyRatingUseCase = get(),
                loginMotivationRouter = get(),
                stringArrays = get(),
                abTestSetting = get(),
                resumeRouter = get(),
                resourceProvider = get(),
                coordinatorContract = get(),
                openScenarioV2 = get(),
                vacancyPreferencesStorage = get()
            )
        }
    }

    // Registers the view model's own scope, with no definitions
    scope<VacancyFragmentViewModelImpl> { }
}
