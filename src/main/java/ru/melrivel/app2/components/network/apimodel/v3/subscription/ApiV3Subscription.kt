/*
 * Models a v3 subscription whose search filters nest in Criteria; only id and criteria are
 * non-null.
 */
package ru.melrivel.app2.components.network.apimodel.v3.subscription

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation

data class ApiV3Subscription(
    val id: Long,
    val name: String?,
    val isMailSubscribe: Boolean?,
    val newVacanciesCount: Long?,
    val criteria: Criteria,
) {
    /**
     * Every filter may be null; metro stations reuse the vacancy response model.
     */
    data class Criteria(
        val query: String?,
        val salary: Long?,
        val regionList: List<Int>?,
        val operatingSchedule: List<Int>?,
        val experience: Int?,
        val metroList: List<ApiV3MetroStation>?,
    )
}
