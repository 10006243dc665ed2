/*
 * Gson deserializer that turns a JSON tree into plain values: arrays become lists, objects become
 * insertion-ordered maps, and primitives become Boolean, String, Long or Double. The companion
 * functions call each other, so nested structures convert depth first. deserialize keeps the
 * result only when the root is an object.
 */
package ru.melrivel.android.analyticslite.utils

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LinkedTreeMap
import java.lang.reflect.Type

internal class MapDeserializer : JsonDeserializer<Any?> {

    companion object {
        /**
         * JsonNull and a null argument both reach the last branch and give null.
         */
        fun toJavaObject(jsonTree: JsonElement?): Any? = when {
            jsonTree != null && jsonTree is JsonArray -> toJavaList(jsonTree)
            jsonTree != null && jsonTree is JsonObject -> toJavaMap(jsonTree.asJsonObject)
            jsonTree != null && jsonTree is JsonPrimitive -> {
                val p = jsonTree.asJsonPrimitive
                when {
                    p.isBoolean -> p.asBoolean
                    p.isString -> p.asString
                    p.isNumber -> {
                        // For example 3.0 gives 3L, while 2.5 is compared with 2.0, fails and
                        // stays a Double.
                        val v = p.asNumber
                        // Whole numbers become Long, the rest Double
                        if (v.toDouble() == v.toLong().toDouble()) v.toLong() else v.toDouble()
                    }
                    else -> null
                }
            }
            else -> null
        }

        fun toJavaList(array: JsonArray): List<Any?> {
            val result = ArrayList<Any?>()
            for (e in array) {
                result.add(toJavaObject(e))
            }
            return result
        }

        fun toJavaMap(jsonObject: JsonObject): Map<String, Any?> {
            // Keys keep their JSON order because LinkedTreeMap is insertion-ordered.
            val result = LinkedTreeMap<String, Any?>()
            for ((k, v) in jsonObject.entrySet()) {
                result[k] = toJavaObject(v)
            }
            return result
        }
    }

    /**
     * An array or primitive root fails the safe cast and yields null instead of throwing.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) =
        toJavaObject(json) as? Map<String, Any>
}
