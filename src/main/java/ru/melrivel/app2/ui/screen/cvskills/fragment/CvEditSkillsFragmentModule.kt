/*
 * Registers a Koin view-model definition for the skill editing screen, taking its three
 * dependencies from the container.
 */
package ru.melrivel.app2.ui.screen.cvskills.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv_skills.fragment.CvEditSkillsFragmentViewModelImpl

val cvEditSkillsFragmentModule = module {
    viewModel {
        // The arguments are passed by position, so the order of the get calls must follow the
        // constructor: handler, dictionary use case, CV use case.
        CvEditSkillsFragmentViewModelImpl(
            get<EditCvHandler>(),
            get<DictionaryUseCase>(),
            get<CvUseCase>()
        )
    }
}
