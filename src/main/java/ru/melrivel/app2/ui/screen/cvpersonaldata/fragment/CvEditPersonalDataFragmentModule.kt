/*
 * Registers a Koin view model factory for the personal data edit screen, resolving each of its
 * five constructor dependencies from the container.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldata.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditPersonalDataFragmentModule = module {
    viewModel {
        CvEditPersonalDataFragmentViewModelImpl(
            editCvHandler = get(),
            dictionaryUseCase = get(),
            cvUseCase = get(),
            editCvPersonalDataHandler = get(),
            resourcesManager = get()
        )
    }
}
