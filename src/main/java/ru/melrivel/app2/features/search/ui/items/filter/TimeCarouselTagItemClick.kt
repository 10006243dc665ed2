package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

/**
 * Chip click of the time carousel: a chip's id is its day count (TimeCarousel.getFilters), which
 * the view model stores; then onItemClick is told.
 */
class TimeCarouselTagItemClick(
    private val carousel: TimeCarousel,
    private val onItemClick: (FilterData) -> Unit
) : (FilterData) -> Unit {

    override fun invoke(field: FilterData) {
        carousel.getViewModel().updateFilter(field.id)
        onItemClick(field)
    }
}
