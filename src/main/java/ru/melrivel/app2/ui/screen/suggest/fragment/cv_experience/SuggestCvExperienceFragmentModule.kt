/*
 * Koin module that builds the CV experience suggestion view model from a DictionaryUseCase and an
 * EditCvExperienceHandler, both resolved from the container. The fragment obtains the view model
 * through `by viewModel()`.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

val suggestCvExperienceFragmentModule = module {
    viewModel {
        val duc: DictionaryUseCase = get()
        val handler: EditCvExperienceHandler = get()
        SuggestCvExperienceFragmentViewModelImpl(duc, handler)
    }
}
