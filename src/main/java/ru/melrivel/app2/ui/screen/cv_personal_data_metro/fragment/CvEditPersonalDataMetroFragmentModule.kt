/*
 * Registers a Koin factory for the metro view model, getting its dictionary use case and
 * personal-data edit handler from the container.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data_metro.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditPersonalDataMetroFragmentModule = module {
    viewModel {
        CvEditPersonalDataMetroFragmentViewModelImpl(
            dictionaryUseCase = get(),
            editCvPersonalDataHandler = get()
        )
    }
}
