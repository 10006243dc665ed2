/*
 * Koin module that builds the experience city view model, resolving its dictionary use case and
 * experience handler.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_city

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
