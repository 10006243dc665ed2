/*
 * Lets Koin build the profession view model, resolving the dictionary use case and the job-wishes
 * handler from the graph.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvjobwishesprofession.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestCvJobWishesProfessionFragmentModule = module {
    viewModel {
        SuggestCvJobWishesProfessionFragmentViewModelImpl(
            dictionaryUseCase = get(),
            editCvJobWishesHandler = get(),
        )
    }
}
