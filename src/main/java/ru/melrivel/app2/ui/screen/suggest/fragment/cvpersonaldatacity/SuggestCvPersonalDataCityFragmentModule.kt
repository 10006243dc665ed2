/*
 * Registers the Koin view model for the CV city picker, injecting the dictionary use case and the
 * personal data edit handler.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvpersonaldatacity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestCvPersonalDataCityFragmentModule = module {
    viewModel {
        SuggestCvPersonalDataCityFragmentViewModelImpl(
            dictionaryUseCase = get(),
            editCvPersonalDataHandler = get()
        )
    }
}
