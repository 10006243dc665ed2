package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

class ScheduleIdsFilterUpdate(
    private val scheduleIds: List<FilterData>
) : (Filter) -> Unit {

    /**
     * toSet() gives the filter its own snapshot, so later changes to scheduleIds don't reach it.
     */
    override fun invoke(filter: Filter) {
        filter.scheduleIds = scheduleIds.toSet()
    }
}
