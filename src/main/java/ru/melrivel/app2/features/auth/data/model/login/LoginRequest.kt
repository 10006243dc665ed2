/*
 * Request body for password login; Gson sends recaptchaResponse under the recaptcha_response key.
 */
package ru.melrivel.app2.features.auth.data.model.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    val login: String,
    val password: String,
    @SerializedName("recaptcha_response")
    val recaptchaResponse: String?
)
