/*
 * Search time windows, each carrying its length in days.
 */
package ru.melrivel.app2.features.search.domain.entity.filter

enum class TimeResults(val days: Int) {
    FOR_ALL_TIME(0),
    FOR_LAST_DAY(1),
    FOR_LAST_3_DAY(3),
    FOR_LAST_WEEK(7),
    FOR_LAST_MONTH(30)
}
