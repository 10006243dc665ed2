package ru.melrivel.app2.components.network.extension

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Получает значение enum по имени, для null строки возвращает null
 */
inline fun <reified E : Enum<E>> String?.enumFind(ignoreCase: Boolean = true): E? = when (this) {
    // A null name yields null rather than throwing.
    null -> null
    else -> {
        // An unmatched name also yields null; with ignoreCase "add" matches ADD.
        enumValues<E>().find {
            it.name.equals(this, ignoreCase)
        }
    }
}

/**
 * Возвращает Type для T через TypeToken
 */
inline fun <reified T> gsonType(): Type =
    object : TypeToken<T>() {}.type

/**
 * Проверяет, является ли ошибка ошибкой интернет-соединения
 */
fun Throwable.isInternetConnectionError(): Boolean =
    this is UnknownHostException ||
            this is SocketTimeoutException ||
            this is ConnectException
