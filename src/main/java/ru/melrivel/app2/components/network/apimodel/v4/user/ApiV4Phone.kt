/*
 * Gson model of a phone contact: international number, extension and calling window. Every field
 * is a nullable String defaulting to null, so times and periods stay unparsed here.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

data class ApiV4Phone(
    @SerializedName("number_international") val numberInternational: String? = null,
    @SerializedName("extension") val extension: String? = null,
    @SerializedName("call_time_from") val callTimeFrom: String? = null,
    @SerializedName("call_time_to") val callTimeTo: String? = null,
    @SerializedName("call_period") val callPeriod: String? = null,
    @SerializedName("call_period_type") val callPeriodType: String? = null
)
