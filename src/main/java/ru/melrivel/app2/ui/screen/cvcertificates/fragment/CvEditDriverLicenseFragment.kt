/*
 * Registers with Koin how the certificate-editing view model is built, taking the handler and use
 * case from the container.
 */
package ru.melrivel.app2.ui.screen.cvcertificates.fragment

import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.scenarios.TakePhotoScenario
import ru.melrivel.app2.shared.usecase.cv.CvUseCase

val cvEditCertificatesFragmentModule = module {

    // The FragmentActivity must be supplied as a parameter when the view model is requested, and
    // it is passed only to TakePhotoScenario.
    viewModel { (activity: FragmentActivity) ->
        CvEditCertificatesFragmentViewModelImpl(
            editCvHandler = get<EditCvHandler>(),
            cvUseCase = get<CvUseCase>(),
            takePhotoScenario = get<TakePhotoScenario> { parametersOf(activity) },
        )

    }
}
