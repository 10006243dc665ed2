package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

/**
 * Chip click of a multi-select carousel: the chip's option is added to the selected options when
 * it was not among them, removed when it was; the chip is marked so, the carousel's view model
 * gets the new selection, then onItemClick is told.
 */
class MultiSelectTagItemClick(
    private val field: FilterData,
    private val onItemClick: (FilterData) -> Unit,
    private val model: BaseMultiSelectCarousel<*>
) : (FilterData) -> Unit {

    override fun invoke(clicked: FilterData) {
        val current = model.getViewModel().filterValue.value.orEmpty()
        val others = current.filter { it.id != field.id }
        field.selected = others.size == current.size
        model.getViewModel().updateFilter(if (field.selected) others + field.copy() else others)
        onItemClick(clicked)
    }
}
