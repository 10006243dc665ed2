package ru.melrivel.app2.features.search.ui.items.filter

import schedulefilter.ScheduleFilterViewModel
import schedulefilter.ScheduleViewModel

/**
 * Multi-select schedule carousel; selection state is held by ScheduleFilterViewModel.
 */
class ScheduleCarousel(id: Long) : BaseMultiSelectCarousel(id) {
    private val viewModel: ScheduleFilterViewModel by itemViewModel<ScheduleViewModel>()

    override fun getItemViewModel(): Any {
        return viewModel
    }
}
