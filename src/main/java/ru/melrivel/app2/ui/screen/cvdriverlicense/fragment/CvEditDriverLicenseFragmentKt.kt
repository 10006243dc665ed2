/*
 * Koin module that builds CvEditDriverLicenseFragmentViewModelImpl on each viewModel request,
 * resolving editCvHandler and cvUseCase from the container by type.
 */
@file:JvmName("CvEditDriverLicenseFragmentKt")

package ru.melrivel.app2.ui.screen.cvdriverlicense.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditDriverLicenseFragmentModule = module {
    viewModel {
        CvEditDriverLicenseFragmentViewModelImpl(
            editCvHandler = get(),
            cvUseCase = get()
        )
    }
}
