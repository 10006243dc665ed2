/*
 * Maps a schedule entry to ScheduleItem, keeping id and name and dropping nameCase.
 */
package ru.melrivel.app2.features.search.data.datasource.models.schedule

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem

internal fun ApiV5ScheduleItem.toDataModel() = ScheduleItem(
		id = id,
		name = name
)
