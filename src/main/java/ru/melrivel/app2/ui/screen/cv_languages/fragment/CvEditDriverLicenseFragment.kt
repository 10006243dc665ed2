/*
 * Registers with Koin a view-model factory that builds CvEditLanguagesFragmentViewModelImpl from
 * four injected dependencies.
 */
package ru.melrivel.app2.ui.screen.cv_languages.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditLanguagesFragmentModule = module {
    viewModel { CvEditLanguagesFragmentViewModelImpl(get(), get(), get(), get()) }
}
