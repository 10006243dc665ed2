/*
 * Gson adapter factory that keeps JSON nulls for fields marked SerializeNull and drops null values
 * for every other declared field. Factory use is only for classes that have at least one such
 * field. Reading goes straight to the next adapter in the chain. Writing first builds the JSON
 * tree with that adapter, then removes the unwanted null entries, then prints the tree with
 * serializeNulls forced on.
 */
package ru.melrivel.app2.components.network.utils

import ru.melrivel.app2.components.network.annotations.SerializeNull
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

class SerializableAsNullConverter : TypeAdapterFactory {
    /**
     * Returns null when the class has no SerializeNull field, so Gson falls back to its other
     * adapters for that type.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only fields declared on the raw type itself count. Inherited fields appear in neither
        // name list.
        val declaredFields = type.rawType.declaredFields
        val fields = declaredFields
            .filter { it.declaredAnnotations.filterIsInstance<SerializeNull>().isNotEmpty() }
        // For example, with field a marked SerializeNull and field b unmarked, fieldNames is [a]
        // and allPropNames is [b]. If both are null, b is removed and the output is {"a":null}.
        val fieldNames = fields.map { getJsonName(it) }
        // names whose null values are dropped; annotated fields keep their nulls
        val allPropNames = declaredFields.map { getJsonName(it) } - fieldNames
        if (fieldNames.isEmpty()) {
            return null
        }

        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {

            override fun read(reader: JsonReader): T {
                return delegate.read(reader)
            }

            override fun write(writer: JsonWriter, value: T?) {
                val jsonTree = delegate.toJsonTree(value)
                // A null value writes a bare JSON null.
                if (jsonTree is JsonNull) {
                    writer.nullValue()
                } else {
                    val jsonObject = jsonTree.asJsonObject

                    val keysToRemove = allPropNames.filter {
                        val el = jsonObject.get(it)
                        el is JsonNull
                    }

                    keysToRemove.forEach { jsonObject.remove(it) }

                    // The writer's own setting is saved and put back, so only this object is
                    // written with nulls kept.
                    val serializeNulls = writer.serializeNulls
                    writer.serializeNulls = true
                    elementAdapter.write(writer, jsonObject)
                    writer.serializeNulls = serializeNulls
                }
            }
        }
    }

    companion object {
        /**
         * Uses the SerializedName value when present, otherwise the Kotlin field name. Alternate
         * names are ignored.
         */
        private fun getJsonName(it: Field): String {
            return it.declaredAnnotations.filterIsInstance<SerializedName>().firstOrNull()?.value ?: it.name
        }
    }
}
