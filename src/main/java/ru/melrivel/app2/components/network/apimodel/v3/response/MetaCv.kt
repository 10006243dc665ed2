/*
 * Models a response object holding only an optional id, and supplies a Gson deserializer that
 * drops any fillErrors entry from the incoming JSON object before reading it with a Gson built
 * from getGsonBuilder for this class.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.utils.getGsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class MetaCv(@SerializedName("id") var id: Int? = null) {

    /**
     * Expects an object element, since asJsonObject throws on arrays, primitives or JSON null.
     */
    class Deserializer : JsonDeserializer<MetaCv> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): MetaCv {
            // удаляем поле fillErrors перед десериализацией
            if (json.asJsonObject.get("fillErrors") != null) {
                // This removes the key from the caller's own tree, so the element stays changed
                // after the call returns.
                json.asJsonObject.remove("fillErrors")
            }

            // TypeToken.get returns an untyped token, so the cast to TypeToken<MetaCv> is
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            return getGsonBuilder(MetaCv::class.java)
                .create()
                .fromJson<MetaCv>(JsonTreeReader(json), TypeToken.get(typeOfT) as TypeToken<MetaCv>)
        }
    }
}
