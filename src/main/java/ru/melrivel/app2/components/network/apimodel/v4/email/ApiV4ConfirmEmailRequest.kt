/*
 * Gson body for a confirmation call: the token string, plus isRegistration, which is false unless
 * the caller sets it.
 */
package ru.melrivel.app2.components.network.apimodel.v4.email

import com.google.gson.annotations.SerializedName

data class ApiV4ConfirmEmailRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("is_registration")
    val isRegistration: Boolean = false,
)
