package ru.melrivel.app2.components.network.apimodel.v6.auth

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Логин пользователя, на который отправлен код.
 *
 * @param login   логин в приложении
 * @param type    тип логина данного пользователя
 */
data class SentLoginResponse(
    @JsonName("login")
    val login: String?,
    @JsonName("type")
    val type: String?
)
