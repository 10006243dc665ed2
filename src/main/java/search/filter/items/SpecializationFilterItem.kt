package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModel as ScheduleFilterContract
import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModelImpl as ScheduleFilterList
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel as MultiSelectFilterItem

/**
 * Multi-select row whose choices are held by ScheduleFilterList.
 */
class SpecializationFilterItem(id: Long) : MultiSelectFilterItem<ScheduleFilterContract>(id) {

    private val filterViewModel: ScheduleFilterContract by itemViewModel<ScheduleFilterList>()

    override fun getViewModel(): ScheduleFilterContract = filterViewModel

}
