package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

/**
 * Chip click of the sort carousel: chip ids 1 to 4 stand for relevance, distance, date and salary
 * (SortCarousel.getFilters). The view model logs the choice and stores that sort, then onItemClick
 * is told.
 */
class SortCarouselTagItemClick(
    private val carousel: SortCarousel,
    private val onItemClick: (FilterData) -> Unit
) : (FilterData) -> Unit {

    override fun invoke(field: FilterData) {
        val viewModel = carousel.getViewModel()
        val sort = when (field.id) {
            1 -> carousel.relevanceSort.also { viewModel.onForYouSelect() }
            2 -> carousel.distanceSort.also { viewModel.onNearSelect() }
            3 -> carousel.dateSort.also { viewModel.onNewSelect() }
            else -> carousel.salarySort.also { viewModel.onSalarySelect() }
        }
        viewModel.updateFilter(sort)
        onItemClick(field)
    }
}
