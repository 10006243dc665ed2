package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Koin module that builds the view model for the full cv form; every dependency except the two
 * parameters is resolved from the container.
 */
val cvFragmentModule = module {
    // Callers must pass both parameters in this order, since the destructured parameters are read
    // by position.
    viewModel { (data: CvViewModelData, fragmentActivity: FragmentActivity) ->
        CvFragmentViewModelImpl(
            resourcesManager = get(),
            authManager = get(),
            profileHandler = get(),
            editCvHandler = get(),
            cvUseCase = get(),
            dictionaryUseCase = get(),
            profileUseCase = get(),
            vacancyUseCase = get(),
            vacancyResponseAddUseCase = get(),
            takePhotoScenario = get { parametersOf(fragmentActivity) },
            cvViewModelData = data,
            traceManager = get(),
            getUserResponseMotivationScenario = get(),
            increaseUserResponseCountScenario = get(),
            cvCoordinator = get(),
        )
    }
}
