/*
 * Registers with Koin how to build the specialization view model, taking its handler and duc
 * arguments from other definitions in the graph.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes_specialization.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val cvEditJobWishesSpecializationFragmentModule = module {
    viewModel<CvEditJobWishesSpecializationFragmentViewModelImpl> {
        CvEditJobWishesSpecializationFragmentViewModelImpl(
            handler = get(),
            duc = get()
        )
    }
}
