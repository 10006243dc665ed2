/*
 * Registers a Koin factory that builds the profession suggestion view model from the dictionary
 * use case and the job-wishes edit handler.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_job_wishes_profession.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestCvJobWishesProfessionFragmentModule = module {

    viewModel {
        SuggestCvJobWishesProfessionFragmentViewModelImpl(
            dictionaryUseCase = get(),
            editCvJobWishesHandler = get()
        )
    }
}
