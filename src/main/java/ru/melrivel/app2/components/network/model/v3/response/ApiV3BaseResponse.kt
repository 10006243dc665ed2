package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.melrivel.app2.components.network.getGsonBuilder
import java.lang.reflect.Type

/**
 * Envelope whose payload is left null when the server sends no object under "response".
 */
data class ApiV3BaseResponse<T>(
    val response: T?
) {

    /**
     * Gson deserializer that normalises the "response" node before binding the envelope's payload.
     */
    class Deserializer<T> : JsonDeserializer<ApiV3BaseResponse<T>> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3BaseResponse<T> {
            // Null if "response" is absent, because get returns null for a missing key.
            val companyNode: JsonElement? = json.asJsonObject.get("response")
            // An array or null response is dropped so the field stays null
            if (companyNode == null || companyNode.isJsonArray || companyNode.isJsonNull) {
                json.asJsonObject.remove("response")
            }
            // A fresh Gson instance is built here; reusing context would call this deserializer
            // again.
            return getGsonBuilder(ApiV3BaseResponse::class.java).create()
                .fromJson<ApiV3BaseResponse<T>>(json, typeOfT)
        }
    }
}
