/*
 * Multi-select carousel for specialization options; BaseMultiSelectCarousel gets its view model
 * only through getViewModel.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.features.search.presentation.filter.items.specialization.SpecializationFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.specialization.SpecializationFilterViewModelImpl

class SpecializationCarousel(id: Long) : BaseMultiSelectCarousel<SpecializationFilterViewModel>(id) {
    /**
     * Built as SpecializationFilterViewModelImpl by the itemViewModel delegate and kept private,
     * so getViewModel is the only way to reach it.
     */
    private val filterViewModel: SpecializationFilterViewModel by itemViewModel<SpecializationFilterViewModelImpl>()

    override fun getViewModel(): SpecializationFilterViewModel {
        return filterViewModel
    }
}
