/*
 * Registers a Koin module that builds CvViewsFragmentViewModelImpl, taking its three dependencies
 * from the container.
 */
package ru.melrivel.app2.ui.screen.cv_views.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvViewsFragmentModule = module {
    viewModel {
        CvViewsFragmentViewModelImpl(
            authManager = get(),
            resumeInfoBus = get(),
            cvUseCase = get()
        )
    }
}
