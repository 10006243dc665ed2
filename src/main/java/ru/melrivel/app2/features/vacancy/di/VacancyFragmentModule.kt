package ru.melrivel.app2.features.vacancy.di

import android.app.Activity
import coordinator.CoordinatorContract
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import vacancyresponse.VacancyResponseImpl as VacancyResponseController
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.vacancy.presentation.vacancy.VacancyFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragment
import app.vacancy.viewmodel.VacancyFragmentViewModelInitData as VacancyFragmentInitData

val vacancyFragmentModule = module {
    // Definitions here resolve only inside a VacancyFragment scope, not from the root container.
    scope<VacancyFragment> {
        // Scoped to the fragment, so one controller lives as long as the fragment's scope and is
        // reused across resolutions.
        scoped<VacancyResponseController> {
            VacancyResponseController(
                navControllerProvider = get(),
                vacancyResponseSource = VacancyResponseSource.VACANCY,
                defaultSource = "VACANCY",
                authRouter = get(),
                flowRouter = get()
            )
        }

        // Resolving CoordinatorContract returns the scoped VacancyResponseController instance, so
        // the view model and the fragment share one controller.
        factory<CoordinatorContract> { get<VacancyResponseController>() }

        // Both parameters must be passed when the view model is requested; the activity is
        // forwarded only to build the custom tab launcher, and every other dependency comes from
        // the container.
        viewModel { (activity: Activity, initData: VacancyFragmentInitData) ->
            VacancyFragmentViewModelImpl(
                vacancyId = initData.vacancyId,
                searchId = initData.searchId,
                recommendationId = initData.recommendationId,
                fromVelveRex = initData.fromSimilarCompanyVacancies,
                additionalParams = initData.additionalParams,
                authSession = get(),
                employmentTypesRepository = get(),
                employmentRepository = get(),
                vacancySource = get(),
                vacancyViewStorage = get(),
                vacancyResponseReader = get(),
                regionRepository = get(),
                authRepository = get(),
                vacancyInteractor = get(),
                searchIdGenerator = get(),
                performanceTracer = get(),
                velveRexUseCase = get(),
                imageLoader = get(),
                brandingRepository = get(),
                professionRepository = get(),
                webUrlProvider = get(),
                webViewNavigator = get(),
                authNavigator = get(),
                profileRepository = get(),
                errorMessageDispatcher = get(),
                responseScenario = get(),
                searchHistoryStorage = get(),
                sessionCleaner = get(),
                resumeRepository = get(),
                responseFlowChecker = get(),
                authEventRepository = get(),
                vacancyStatsRepository = get(),
                abTestSetting = get(),
                spamBlockNavigator = get(),
                resourceProvider = get(),
                vacancyEventRouter = get()
            )
        }
    }

    // Registers the view model's own scope, with no definitions
    scope<VacancyFragmentViewModelImpl> { }
}
