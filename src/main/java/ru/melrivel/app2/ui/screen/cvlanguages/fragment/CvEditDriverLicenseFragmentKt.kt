/*
 * Registers a Koin module whose viewModel factory builds CvEditLanguagesFragmentViewModelImpl,
 * resolving its four dependencies from the container when the view model is first requested.
 */
@file:JvmName("CvEditDriverLicenseFragmentKt")

package ru.melrivel.app2.ui.screen.cvlanguages.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.languages.EditCvLanguagesHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

val cvEditLanguagesFragmentModule: Module = module {

    viewModel {
        // Each get resolves by type, so a use case or handler not declared in a loaded module
        // makes this creation throw at runtime.
        CvEditLanguagesFragmentViewModelImpl(
            get<CvUseCase>(),
            get<DictionaryUseCase>(),
            get<EditCvHandler>(),
            get<EditCvLanguagesHandler>()
        )
    }
}
