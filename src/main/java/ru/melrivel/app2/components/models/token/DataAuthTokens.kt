package ru.melrivel.app2.components.models.token

/**
 * Класс, в котором хранится информация для авторизации
 */
data class DataAuthTokens(var tokenV4: String, var tokenV3: DataApiV3Token)
