package ru.melrivel.app2.components.network.apimodel.v4.email.confirm

import com.google.gson.annotations.SerializedName as b_2

/**
 * dateResendAt is kept as a raw nullable string and is not parsed here.
 */
data class ApiV4SendEmailConfirmResponse(
    @b_2("is_succeed")
    val succeed: Boolean,
    @b_2("date_resend_at")
    val dateResendAt: String?,
)
