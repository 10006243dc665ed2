/*
 * Request body that creates a search subscription, carrying mail and push delivery flags, a
 * periodicity id and the search criteria in Params.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request.subscription

data class ApiV3CreateSubscriptionSearchRequest(
    val isMailSubscribe: Boolean,
    val isPushNotifications: Boolean,
    val params: Params,
    val periodicityId: Int = 1
) {
    /**
     * Every criterion defaults to null, so a caller sets only the ones it wants the subscription
     * to match.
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
        val hideWithoutPhone: Boolean? = null
    )
}
