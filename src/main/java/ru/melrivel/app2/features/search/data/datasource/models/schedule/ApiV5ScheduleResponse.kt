/*
 * Holds a list of schedule entries together with a separate integer total.
 */
package ru.melrivel.app2.features.search.data.datasource.models.schedule

internal data class ApiV5ScheduleResponse(
		val schedules: List<ApiV5ScheduleItem>,
		val total: Int
)
