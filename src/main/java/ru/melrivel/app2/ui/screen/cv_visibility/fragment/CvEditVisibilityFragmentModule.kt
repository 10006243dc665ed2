/*
 * Registers with Koin how to build this screen's view model, resolving its EditCvHandler and
 * CvUseCase from the container.
 */
package ru.melrivel.app2.ui.screen.cv_visibility.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase

val cvEditVisibilityFragmentModule = module {
    viewModel {
        val handler: EditCvHandler = get()
        val cuc: CvUseCase = get()
        CvEditVisibilityFragmentViewModelImpl(handler, cuc)
    }
}
