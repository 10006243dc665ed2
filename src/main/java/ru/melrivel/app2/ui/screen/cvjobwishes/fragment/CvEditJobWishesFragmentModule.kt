/*
 * Registers a Koin view-model factory that builds CvEditJobWishesFragmentViewModelImpl, resolving
 * each of its five dependencies from the container.
 */
package ru.melrivel.app2.ui.screen.cvjobwishes.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditJobWishesFragmentModule = module {
    viewModel {
        CvEditJobWishesFragmentViewModelImpl(
            cvUseCase = get(),
            editCvHandler = get(),
            editCvJobWishesHandler = get(),
            dictionaryUseCase = get(),
            resourcesManager = get()
        )
    }
}
