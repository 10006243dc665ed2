/*
 * These helpers store values in SharedPreferences as Gson JSON strings and read them back, turning
 * a missing key or JSON that fails to parse into null.
 */
package ru.melrivel.app2.components.storage.extensions

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.lang.reflect.Type

fun SharedPreferences.Editor.putObjectAsJson(key: String, value: Any?): SharedPreferences.Editor {
    return putString(key, Gson().toJson(value))
}

fun <T> SharedPreferences.getObjectFromJson(
    key: String,
    typeOf: Type
): T? {
    // A missing key returns null before Gson is called.
    val json = getString(key, null) ?: return null
    return try {
        Gson().fromJson<T>(json, typeOf)
    } catch (exception: JsonParseException) {
        null
    }
}
