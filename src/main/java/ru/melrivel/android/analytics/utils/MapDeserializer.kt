/*
 * Turns a Gson JSON tree into plain values by walking it recursively. Arrays become mutable lists,
 * objects become LinkedTreeMaps that keep key order, and primitives become Boolean, String, Long
 * or Double. deserialize accepts the result only when the root is an object.
 */
package ru.melrivel.android.analytics.utils

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LinkedTreeMap

import java.io.Serializable
import java.lang.reflect.Type

internal class MapDeserializer : JsonDeserializer<Any?> {

    companion object {
        fun convert(json: JsonElement?): Serializable? {
            // JsonNull isn't a JsonPrimitive, so it falls to the final branch, just like a null
            // input, and gives null.
            return when (json) {
                is JsonArray -> {
                    mutableListOf<Any?>().apply {
                        for (jsonElement in json.asJsonArray)
                            add(convert(jsonElement))
                    }
                }
                is JsonObject -> {
                    // Values are converted the same way, so nested objects and arrays keep their
                    // shape.
                    LinkedTreeMap<String, Any?>().apply {
                        for ((key, value) in json.asJsonObject.entrySet())
                            set(key, convert(value))
                    }
                }
                is JsonPrimitive -> {
                    json.asJsonPrimitive.run {
                        when {
                            isBoolean -> asBoolean
                            isString -> asString
                            isNumber -> asNumber.run {
                                // Whole numbers stay integers: 3.0 becomes 3L, while 2.5 stays
                                // 2.5. 1e20 overflows toLong, the comparison fails, and it stays a
                                // Double.
                                if(toDouble() == toLong().toDouble())
                                    toLong()
                                else
                                    toDouble()
                            }
                            else -> null
                        }
                    }
                }
                else -> null
            } as Serializable?
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        // The safe cast gives null for a root array or primitive instead of throwing.
        return convert(json) as? Map<String, Any?>
    }

}
