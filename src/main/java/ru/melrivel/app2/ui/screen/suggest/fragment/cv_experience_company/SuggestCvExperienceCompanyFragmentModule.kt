/*
 * Registers the company suggestion view model with Koin, taking both constructor arguments from
 * the container.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_company

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestCvExperienceCompanyFragmentModule = module {
  viewModel { SuggestCvExperienceCompanyFragmentViewModelImpl(get(), get()) }
}
