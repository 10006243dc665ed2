/*
 * Koin module that builds the experience-city view model with a dictionary use case and an
 * experience handler taken from the container.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperiencecity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestCvExperienceCityFragmentModule = module {
    viewModel {
        SuggestCvExperienceCityFragmentViewModelImpl(
            dictionaryUseCase = get(),
            editCvExperienceHandler = get()
        )
    }
}
