/*
 * Holds the vacancy search filter as mutable fields that default to null, false or 0. The only
 * derived value is fromTimestamp, which turns the day window in fromDays into a timestamp through
 * getTimestampByDays.
 */
package ru.melrivel.app2.features.search.domain.entity.filterresponse

import ru.melrivel.app2.features.search.domain.entity.FilterData
import ru.melrivel.app2.features.search.domain.entity.filter.getTimestampByDays

data class Filter(
    var minSalary: Int? = null,
    //время в днях, в течение которого будут искаться вакансии: (например, за последние несколько дней)
    var fromDays: Int = 0,
    var specializationIds: List<FilterData>? = null,
    var experienceIds: List<FilterData>? = null,
    var scheduleIds: Set<FilterData>? = null,
    var industryIds: List<FilterData>? = null,
    var phrasesExcluded: List<String>? = null,
    var subwayStationIds: List<Int>? = null,
    var hideNotForHandicapped: Boolean = false,
    var hideNotForRetiree: Boolean = false,
    var hideNotForStudents: Boolean = false,
    var disallowRelocation: Boolean = false,
    var hasPhone: Boolean = false,
    var isEmployersOnly: Boolean = false,
    var viewPort: ViewPortFilter? = null,
) {
    /**
     * A getter with no backing field, so it is computed anew on each read and follows later
     * changes to fromDays.
     */
    val fromTimestamp: Long
        get() = getTimestampByDays(fromDays)
}
