/*
 * Describes an edit to a subscription: mail and push flags, a periodicity id and nested search
 * params, each nullable with a null default.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request.subscription

class ApiV3EditSubscriptionRequest(
    val isMailSubscribe: Boolean? = null,
    val isPushNotifications: Boolean? = null,
    val params: Params? = null,
    val periodicityId: Int? = null
) {
    /**
     * Search filters nested in the subscription edit; multi-value filters are integer lists, while
     * single values are an Int, Boolean or String.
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
