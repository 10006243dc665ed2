/*
 * Hands the multi-select carousel base class its schedule view model, resolved through the
 * itemViewModel delegate. This class adds no binding or selection logic of its own.
 */
package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModelImpl
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel

/**
 * Multi-select row whose choices are held by ScheduleFilterViewModelImpl.
 */
class SpecializationFilterItem(id: Long) : BaseMultiSelectCarousel<ScheduleFilterViewModel>(id) {

    private val filterViewModel: ScheduleFilterViewModel by itemViewModel<ScheduleFilterViewModelImpl>()

    override fun getViewModel(): ScheduleFilterViewModel = filterViewModel

}
