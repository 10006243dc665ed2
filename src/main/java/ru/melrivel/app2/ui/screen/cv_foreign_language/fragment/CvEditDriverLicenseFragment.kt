/*
 * Registers with Koin how to build the foreign-language edit view model, passing an optional
 * language id given at injection time.
 */
package ru.melrivel.app2.ui.screen.cv_foreign_language.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditForeignLanguageFragmentModule = module {
    viewModel<CvEditForeignLanguageFragmentViewModelImpl> { (idLanguage: Long?) ->
        CvEditForeignLanguageFragmentViewModelImpl(get(), idLanguage)
    }
}
