/*
 * Builds a Gson that decodes every Map<String, Any> target through MapDeserializer rather than
 * Gson's own map handling.
 */
package ru.melrivel.android.analytics.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

internal fun provideGsonMapDeserializer(): Gson {
    val type = object : TypeToken<Map<String, Any>>() {}.type
    return GsonBuilder()
        .registerTypeAdapter(type, MapDeserializer())
        .create()
}
