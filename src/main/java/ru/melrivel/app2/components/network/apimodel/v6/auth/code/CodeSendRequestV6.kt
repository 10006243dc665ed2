package ru.melrivel.app2.components.network.apimodel.v6.auth.code

import com.google.gson.annotations.SerializedName

/**
 * Запрос для получения кода подтверждения логина на сервере.
 *
 * @param login логин
 * @param recaptchaResponse ответ reCAPTCHA для проверки пользователя
 */
data class CodeSendRequestV6(
    @SerializedName("login")
    val login: String,

    @SerializedName("recaptcha_response")
    val recaptchaResponse: String?
)
