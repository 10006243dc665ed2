/*
 * Holds the body for creating a search subscription. Both notification flags and a Params filter
 * set must be given, while periodicityId defaults to 1 when omitted.
 */
package ru.melrivel.app2.components.network.model.v3.request.subscription

data class ApiV3CreateSubscriptionSearchRequest(
    val isMailSubscribe: Boolean,
    val isPushNotifications: Boolean,
    val params: Params,
    val periodicityId: Int = 1,
) {
    /**
     * Every filter defaults to null, so a caller fills in only the criteria it needs; the list
     * filters hold Int values.
     */
    data class Params(
        val query: String? = null,
        val companyType: List<Int>? = null,
        val companySize: List<Int>? = null,
        val hideFromAgency: Boolean? = null,
        val regionList: List<Int>? = null,
        val operatingSchedule: List<Int>? = null,
        val experience: Int? = null,
        val hideContractSalary: Boolean? = null,
        val metroList: List<Int>? = null,
        val salary: Int? = null,
        val hideWithoutPhone: Boolean? = null,
    )
}
