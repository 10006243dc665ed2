/*
 * Registers with Koin a factory for the foreign-language editing view model.
 */
package ru.melrivel.app2.ui.screen.cvforeignlanguage.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditForeignLanguageFragmentModule = module {

    // Callers pass languageId as a parameter; it may be null.
    viewModel { (languageId: Long?) ->
        CvEditForeignLanguageFragmentViewModelImpl(
            editCvLanguagesHandler = get(),
            languageId = languageId
        )
    }
}
