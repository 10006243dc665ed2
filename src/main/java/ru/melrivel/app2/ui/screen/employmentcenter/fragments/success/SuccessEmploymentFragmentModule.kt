/*
 * Registers the success banner view model with Koin, taking its EmploymentCenterUseCase from the
 * graph.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.success

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bannerSuccessEmploymentCenterFragmentModule = module {
    viewModel<SuccessEmploymentCenterViewModelImpl> {
        SuccessEmploymentCenterViewModelImpl(
            useCase = get()
        )
    }
}
