/*
 * Defines the relocation checkbox filter by giving BaseCheckboxFilterItem a title resource and a
 * view model.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.features.search.presentation.filter.items.relocation.RelocationFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.relocation.RelocationFilterViewModelImpl
import ru.melrivel.app2.R

class RelocationFilterItem(carouselId: Long) : BaseCheckboxFilterItem(carouselId) {
    override val titleResId: Int = R.string.filter_title_without_relocation
    /**
     * The instance is built as RelocationFilterViewModelImpl through itemViewModel but is exposed
     * only as the interface.
     */
    override val viewModel: RelocationFilterViewModel by itemViewModel<RelocationFilterViewModelImpl>()
}
