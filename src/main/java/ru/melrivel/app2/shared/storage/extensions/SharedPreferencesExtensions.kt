/*
 * Extensions that store objects in SharedPreferences as Gson JSON strings and read them back by
 * type.
 */
package ru.melrivel.app2.shared.storage.extensions

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal fun <T> SharedPreferences.getObjectFromJson(key: String, typeOf: Type): T? = getString(key, null)
    ?.let { jsonStr ->
        try {
            Gson().fromJson<T>(jsonStr, typeOf)
        } catch (e: JsonParseException) {
            // Malformed JSON yields null, the same result as a missing key.
            null
        }
    }

/**
 * A null value is written as the JSON text null.
 */
internal fun SharedPreferences.Editor.putObjectAsJson(key: String, value: Any?): SharedPreferences.Editor =
    putString(key, Gson().toJson(value))
