/*
 * Generic Room type converter that turns a model of class clazz into a Gson JSON string and back,
 * passing null through unchanged in both directions.
 */
package ru.melrivel.app2.components.database.converters

import androidx.room.TypeConverter

import com.google.gson.Gson

open class BaseModelConverter<T>(private val clazz: Class<T>) {

    @TypeConverter
    fun fromString(value: String?): T? {
        return value.takeIf { it != null }?.let { Gson().fromJson<T>(value, clazz) }
    }

    @TypeConverter
    fun toString(item: T?): String? {
        return item.takeIf { item != null }?.let { Gson().toJson(item, clazz) }
    }
}
