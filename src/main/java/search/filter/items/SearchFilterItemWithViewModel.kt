/*
 * Multi-select carousel filter item whose view model is a ScheduleTypeFilterList. It is created
 * lazily through itemViewModel and used through ScheduleTypeFilterContract.
 */
package search.filter.items

import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel
import app.schedule.filter.ScheduleTypeFilterContract
import app.schedule.filter.ScheduleTypeFilterList

class SearchFilterItemWithViewModel(
    id: Long
) : BaseMultiSelectCarousel<ScheduleTypeFilterContract>(id) {

    private val filterViewModel: ScheduleTypeFilterContract by itemViewModel<ScheduleTypeFilterList>()

    override fun getViewModel(): ScheduleTypeFilterContract = filterViewModel
}
