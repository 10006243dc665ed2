package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

private class ScheduleIdsFilterUpdate(
    private val scheduleIds: ArrayList<Int>
) : (Filter) -> Unit {

    /**
     * toList() gives the filter its own snapshot, so later changes to scheduleIds don't reach it.
     */
    override fun invoke(filter: Filter) {
        filter.scheduleIds = scheduleIds.toList()
    }
}
