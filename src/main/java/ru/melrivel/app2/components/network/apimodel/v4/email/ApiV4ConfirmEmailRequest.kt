package ru.melrivel.app2.components.network.apimodel.v4.email

import com.google.gson.annotations.SerializedName as b_2

/**
 * isRegistration defaults to false, so callers outside registration may pass only the token.
 */
data class ApiV4ConfirmEmailRequest(
    @b_2("token")
    val token: String,
    @b_2("is_registration")
    val isRegistration: Boolean = false,
)
