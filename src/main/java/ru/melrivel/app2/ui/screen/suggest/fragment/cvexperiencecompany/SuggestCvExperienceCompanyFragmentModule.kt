/*
 * Registers the company suggestion view model with Koin, which resolves both constructor
 * dependencies by type.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperiencecompany

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestCvExperienceCompanyFragmentModule = module {
    viewModel {
        SuggestCvExperienceCompanyFragmentViewModelImpl(
            get(),
            get()
        )
    }
}
