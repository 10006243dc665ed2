/*
 * Registers the position suggestion view model with Koin, which resolves both constructor
 * dependencies from the container.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperience

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestCvExperienceFragmentModule = module {
    viewModel { SuggestCvExperienceFragmentViewModelImpl(get(), get()) }
}
