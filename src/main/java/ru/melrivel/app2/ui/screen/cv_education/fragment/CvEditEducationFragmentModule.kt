/*
 * Registers a Koin view-model definition that builds CvEditEducationFragmentViewModelImpl,
 * resolving the edit handler and both use cases from the container by type.
 */
package ru.melrivel.app2.ui.screen.cv_education.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditEducationFragmentModule = module {
    viewModel {
        CvEditEducationFragmentViewModelImpl(
            editCvHandler = get(),
            cvUseCase = get(),
            dictionaryUseCase = get()
        )
    }
}
