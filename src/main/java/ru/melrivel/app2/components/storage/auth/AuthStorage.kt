package ru.melrivel.app2.components.storage.auth

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.storage.Optional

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

    /**
     * Логин, под которым пользователь вошёл (телефон или e-mail); пустой, если его нет
     */
    fun loadLogin(): Single<Optional<String>>

    /**
     * Идентификатор менеджера и телефон из данных конверсии AppsFlyer (af_sub1 / af_sub2)
     */
    fun saveAppsFlyerIdManager(idManager: String): Completable

    fun saveAppsFlyerPhone(phone: String): Completable

    /**
     * Сохранённый идентификатор менеджера; ошибка NoSuchElementException, если его нет
     */
    fun loadAppsFlyerIdManager(): Single<String>
}
