package ru.melrivel.app2.components.network.apimodel.v6.auth.code

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v6.auth.SentLoginResponse

/**
 * Ответ от сервера после запроса на получение кода подтверждения.
 *
 * @param success признак, получилось ли запросить код подтверждения логина
 * @param pauseUntilNextAttempt пауза в течение которой нельзя отправлять повторные запросы.
 * @param sentLogins логины пользователя, на которые отправлен код
 */
data class CodeSendResponseV6(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("pause_until_next_attempt")
    val pauseUntilNextAttempt: Int?,

    @SerializedName("sent_logins")
    val sentLogins: List<SentLoginResponse>?
)
