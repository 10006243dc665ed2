/*
 * Multi-select carousel for employment options that overrides the view model property with an
 * EmploymentFilterViewModelImpl obtained through itemViewModel.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import employment.EmploymentFilterViewModel
import employment.EmploymentFilterViewModelImpl

class EmploymentCarousel(filterKey: Long) : BaseMultiSelectCarousel<EmploymentFilterViewModel>(filterKey) {
    override val viewModel: EmploymentFilterViewModel by itemViewModel<EmploymentFilterViewModelImpl>()
}
