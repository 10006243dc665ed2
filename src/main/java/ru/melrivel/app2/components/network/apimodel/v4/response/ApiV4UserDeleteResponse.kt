package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

/**
 * Структура ответ на запрос удаление пользователя
 *
 */
data class ApiV4UserDeleteResponse(
    @SerializedName("is_succeed") val isSucceed: Boolean?
)
