/*
 * Registers a Koin factory that builds CvEditPersonalDataMetroFragmentViewModelImpl from the
 * container's DictionaryUseCase and EditCvPersonalDataHandler. The fragment receives it through
 * its viewModel delegate.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldatametro.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

val cvEditPersonalDataMetroFragmentModule = module {
    viewModel {
        CvEditPersonalDataMetroFragmentViewModelImpl(
            get<DictionaryUseCase>(),
            get<EditCvPersonalDataHandler>()
        )
    }
}
