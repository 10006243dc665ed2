/*
 * A reusable Filter mutator: each invoke replaces the filter's excludeScheduleIds with the list
 * passed at construction.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

class ExcludeScheduleIdsFilterUpdate(
    private val excludeScheduleIds: List<Int>
) : (Filter) -> Unit {

    override fun invoke(filter: Filter) {
        filter.excludeScheduleIds = excludeScheduleIds
    }
}
