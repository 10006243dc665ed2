package ru.melrivel.app2.components.network.apimodel.v6.auth

import com.google.gson.annotations.SerializedName

/**
 * Логин пользователя, на который отправлен код.
 *
 * @param login   логин в приложении
 * @param type    тип логина данного пользователя
 */
data class SentLoginResponse(
    @SerializedName("login")
    val login: String?,
    @SerializedName("type")
    val type: String?
)
