/*
 * File-private Filter mutator that turns a time-range keyword into a day count stored in fromDays.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

private class TimeRangeFilterUpdate(
    private val timeResultsSource: QueryParamsToFilterMapper,
    private val timeRange: String
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        // Only exact matches count: "week" gives 7, while "Week" or any unknown text gives 0.
        filter.fromDays = when (timeRange) {
            "three-days" -> 3
            "day" -> 1
            "week" -> 7
            "month" -> 30
            else -> 0
        }
    }
}
