/*
 * Registers a Koin view model factory for the education edit screen that resolves EditCvHandler,
 * CvUseCase and DictionaryUseCase from the container for each new instance.
 */
package ru.melrivel.app2.ui.screen.cveducation.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

val cvEditEducationFragmentModule = module {

    viewModel {
        val handler = get<EditCvHandler>()
        val cuc = get<CvUseCase>()
        val duc = get<DictionaryUseCase>()

        CvEditEducationFragmentViewModelImpl(handler, cuc, duc)
    }
}
