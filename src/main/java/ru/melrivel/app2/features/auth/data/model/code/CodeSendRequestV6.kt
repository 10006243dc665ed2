/*
 * Gson request body that asks to send a code to a login, with an optional recaptcha response.
 */
package ru.melrivel.app2.features.auth.data.model.code

import com.google.gson.annotations.SerializedName

data class CodeSendRequestV6(
  @SerializedName("login") val login: String,
  @SerializedName("recaptcha_response") val recaptchaResponse: String?
)
