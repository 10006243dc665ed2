/*
 * Multi-select carousel for schedule options; BaseMultiSelectCarousel gets its view model from
 * getViewModel.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModelImpl

class ScheduleCarousel(id: Long) : BaseMultiSelectCarousel<ScheduleFilterViewModel>(id) {
    private val filterViewModel: ScheduleFilterViewModel by itemViewModel<ScheduleFilterViewModelImpl>()

    /**
     * Returns the delegated property, so each call goes through the same itemViewModel delegate.
     */
    override fun getViewModel(): ScheduleFilterViewModel {
        return filterViewModel
    }
}
