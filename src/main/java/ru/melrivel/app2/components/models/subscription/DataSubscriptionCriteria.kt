/*
 * Groups a subscription's optional search criteria: query text, salary, region and schedule ids,
 * experience and metro stations, each nullable.
 */
package ru.melrivel.app2.components.models.subscription

import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation

data class DataSubscriptionCriteria(
    val query: String?,
    val salary: Long?,
    val regionList: List<Int>?,
    val operatingSchedule: List<Int>?,
    val experience: Int?,
    val metroList: List<DataMetroStation>?
)
