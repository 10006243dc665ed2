package ru.melrivel.app2.features.search.ui.items.filter

import specializationfilter.SpecializationFilterViewModel
import specializationfilter.SpecializationViewModel

/**
 * Multi-select specialization carousel backed by SpecializationFilterViewModel.
 */
class SpecializationCarousel(id: Long) : BaseMultiSelectCarousel(id) {
    private val viewModel: SpecializationFilterViewModel by itemViewModel<SpecializationViewModel>()

    override fun getItemViewModel(): Any {
        return viewModel
    }
}
