/*
 * Maps two API v5 shapes, schedule items and search facets, onto the one ScheduleItem model used
 * by search filters.
 */
package ru.melrivel.app2.shared.mapper.schedule

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.components.network.apimodel.v5.schedule.ApiV5ScheduleItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet

fun ApiV5ScheduleItem.toDataModel(): ScheduleItem = ScheduleItem(
    id = id,
    name = name
)

/**
 * A facet's value becomes the item id, so facet and schedule entries can be matched by id.
 */
fun ApiV5Facet.toScheduleItem(): ScheduleItem = ScheduleItem(
    id = value,
    name = name
)
