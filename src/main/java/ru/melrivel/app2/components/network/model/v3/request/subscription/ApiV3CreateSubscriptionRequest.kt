/*
 * Subscription request made of delivery flags, a periodicityId that defaults to 1, and nested
 * Params filters; no field has @SerializedName, so by Gson default the keys are the camelCase
 * property names.
 */
package ru.melrivel.app2.components.network.model.v3.request.subscription

class ApiV3CreateSubscriptionRequest(

    val isMailSubscribe: Boolean,
    val isPushNotifications: Boolean,
    val params: Params,
    val periodicityId: Int = 1,
) {

    /**
     * Each filter is nullable and defaults to null, so callers set only the filters they need.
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
