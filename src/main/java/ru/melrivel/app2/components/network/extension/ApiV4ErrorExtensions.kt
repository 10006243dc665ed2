package ru.melrivel.app2.components.network.extension

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

/**
 * Проверяет, содержит ли список ошибок указанный код
 */
fun List<ApiV4Error>.containsErrorCode(searchCode: String) =
    firstOrNull { it.code == searchCode } != null
