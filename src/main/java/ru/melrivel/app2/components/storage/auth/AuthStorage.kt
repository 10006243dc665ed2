package ru.melrivel.app2.components.storage.auth

import ru.melrivel.app2.components.models.token.DataApiV3Token

/**
 * Хранилище данных токенов
 */
interface AuthStorage {

    /**
     * Токен идентификация/ авторизаци v3
     */
    var v3Token: DataApiV3Token?

    /**
     * Токен идентификация/ авторизаци v4
     */
    var v4Token: String?

    /**
     * Персональный идентификатор пользователя в системе
     */
    var uid: String?
}
