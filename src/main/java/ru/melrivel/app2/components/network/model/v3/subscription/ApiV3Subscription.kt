/*
 * Describes a subscription record with an id, mail and push flags, a periodicity id, vacancy
 * counts and a nested Criteria holding its search filters.
 */
package ru.melrivel.app2.components.network.model.v3.subscription

import ru.melrivel.app2.components.network.model.v3.response.ApiV3MetroStation

data class ApiV3Subscription(
    val id: Long,
    val name: String?,
    val isMailSubscribe: Boolean?,
    val isPushNotifications: Boolean?,
    val periodicityId: Int?,
    val vacanciesCount: Long?,
    val newVacanciesCount: Long?,
    val criteria: Criteria
) {

    /**
     * Criteria groups the search filters, and every one is nullable, so callers must handle any
     * filter being absent.
     */
    data class Criteria(
        val query: String?,
        val salary: Long?,
        val regionList: List<Int>?,
        val operatingSchedule: List<Int>?,
        val experience: Int?,
        val metroList: List<ApiV3MetroStation>?
    )
}
