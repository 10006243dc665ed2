/*
 * Multi-select carousel for industry options that holds a PrivaLinViewModelImpl from itemViewModel
 * in a private property and returns it from the getViewModel override.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.features.search.presentation.filter.items.industry.PrivaLinViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.industry.PrivaLinViewModelImpl

class IndustryCarousel(filterKey: Long) : BaseMultiSelectCarousel<PrivaLinViewModel>(filterKey) {

    private val filterViewModel: PrivaLinViewModel by itemViewModel<PrivaLinViewModelImpl>()

    override fun getViewModel(): PrivaLinViewModel = filterViewModel
}
