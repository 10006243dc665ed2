package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Структура ответ на запрос удаление пользователя
 *
 */
data class ApiV4UserDeleteResponse(
    @JsonName("is_succeed") val isSucceed: Boolean?
)
