package ru.melrivel.app2.components.network.apimodel.v4.email.confirm

import com.google.gson.annotations.SerializedName as b_2

/**
 * email is nullable and may be sent as null. landing defaults to "confirmation" unless overridden.
 */
data class ApiV4SendEmailConfirmRequest(
    @b_2("email")
    val email: String?,
    @b_2("landing")
    val landing: String = "confirmation",
)
