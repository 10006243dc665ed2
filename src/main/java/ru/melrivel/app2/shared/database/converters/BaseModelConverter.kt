package ru.melrivel.app2.shared.database.converters

import com.google.gson.Gson

/**
 * Базовый класс для всех конверторов сложных объектов в строки и обратно
 */
open class BaseModelConverter<T>(private val clazz: Class<T>) {

    /**
     * Null passes through as null in both directions; a new Gson instance is created on every
     * call.
     */
    fun fromString(value: String?): T? {
        return value?.let { Gson().fromJson<T>(value, clazz) }
    }

    fun toString(item: T?): String? {
        return item?.let { Gson().toJson(item, clazz) }
    }
}
