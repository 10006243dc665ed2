/*
 * Holds the body for editing a subscription. Unlike the create request, every top-level field is
 * nullable and defaults to null, so a caller can set any subset.
 */
package ru.melrivel.app2.components.network.model.v3.request.subscription

/**
 * This is a plain class, not a data class, so it has no generated equals, hashCode, toString or
 * copy.
 */
class ApiV3EditSubscriptionRequest(
    val isMailSubscribe: Boolean? = null,
    val isPushNotifications: Boolean? = null,
    val params: Params? = null,
    val periodicityId: Int? = null,
) {
    /**
     * This has the same fields as the create request's Params but is a separate type, so one
     * cannot be passed where the other is expected.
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
