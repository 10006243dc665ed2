/*
 * Holds search filter settings attached to CV statistics.
 */
package ru.melrivel.app2.components.models.cv

data class DataCvStatisticsFilter(
    val salary: Int? = null,
    val disallowRelocation: Boolean? = false,
    val hasPhone: Boolean? = false,
    val isEmployersOnly: Boolean? = false,
    val industryIds: List<Long>? = null,
    val experienceIds: List<Long>? = null,
    val companyIds: List<Long>? = null,
    val scheduleIds: List<Long>? = null,
    val excludeScheduleIds: List<Long>? = null,
    val disallowSimilar: Boolean = false
)
