/*
 * Holds a login, a password and an optional reCAPTCHA answer, sent under the JSON keys named by
 * SerializedName.
 */
package ru.melrivel.app2.components.network.apimodel.v6.auth.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("recaptcha_response")
    val recaptchaResponse: String?
)
