package ru.melrivel.app2.components.network.apimodel.v4.response

import json.JsonName

/**
 * Структура ответ на запрос удаление пользователя
 *
 */
data class ApiV4UserDeleteResponse(
    @JsonName("is_succeed") val isSucceed: Boolean?
)
