/*
 * Declares the Koin wiring for the portfolio-editing view model, which is built from dependencies
 * resolved out of the container.
 */
package ru.melrivel.app2.ui.screen.cvportfolio.fragment

import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.scenarios.TakePhotoScenario
import ru.melrivel.app2.shared.usecase.cv.CvUseCase

val cvEditPortfolioFragmentModule = module {
    // Callers must supply a FragmentActivity parameter when requesting this view model, and
    // parametersOf passes it only to the TakePhotoScenario lookup.
    viewModel { (activity: FragmentActivity) ->
        CvEditPortfolioFragmentViewModelImpl(
            editCvHandler = get<EditCvHandler>(),
            cvUseCase = get<CvUseCase>(),
            takePhotoScenario = get<TakePhotoScenario> { parametersOf(activity) }
        )
    }
}
