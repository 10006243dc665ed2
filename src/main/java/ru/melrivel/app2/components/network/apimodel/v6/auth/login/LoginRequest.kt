package ru.melrivel.app2.components.network.apimodel.v6.auth.login

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body for password login; recaptchaResponse may be null when no captcha answer is sent.
 */
data class LoginRequest(
    @JsonName("login")
    val login: String,
    @JsonName("password")
    val password: String,
    @JsonName("recaptcha_response")
    val recaptchaResponse: String?
)
