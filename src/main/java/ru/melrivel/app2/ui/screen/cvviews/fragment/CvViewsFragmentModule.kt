/*
 * Registers a Koin factory that builds the view model from a runtime cvId, an injected navigator
 * and a use case.
 */
package ru.melrivel.app2.ui.screen.cvviews.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvViewsFragmentModule = module {
    viewModel {
            (cvId: Int) ->
        CvViewsFragmentViewModelImpl(
            resumeId = cvId,
            navigator = get(),
            cvUseCase = get()
        )
    }
}
