package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is a nullable string defaulting to null, and call times are kept as raw text.
 */
data class ApiV4Phone(
    @JsonName("number_international") val numberInternational: String? = null,
    @JsonName("extension") val extension: String? = null,
    @JsonName("call_time_from") val callTimeFrom: String? = null,
    @JsonName("call_time_to") val callTimeTo: String? = null,
    @JsonName("call_period") val callPeriod: String? = null,
    @JsonName("call_period_type") val callPeriodType: String? = null
)
