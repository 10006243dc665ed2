/*
 * Registers the sort-by view model with Koin and injects the FilterHandler through get().
 */
package ru.melrivel.app2.ui.screen.filter_sort_by.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val filterSortByFragmentModule = module {
    viewModel { FilterSortByFragmentViewModelImpl(get()) }
}
