/*
 * Gson response with an is_succeed flag and a nullable date_resend_at value, kept as a raw string.
 */
package ru.melrivel.app2.components.network.apimodel.v4.email.confirm

import com.google.gson.annotations.SerializedName

data class ApiV4SendEmailConfirmResponse(
    @SerializedName("is_succeed")
    val succeed: Boolean,
    @SerializedName("date_resend_at")
    val dateResendAt: String?,
)
