package ru.melrivel.app2.ui.screen.filter_period.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin registration, where get() supplies the FilterHandler that the view model constructor needs.
 */
val filterPeriodFragmentModule = module {
    viewModel { FilterPeriodFragmentViewModelImpl(get()) }
}
