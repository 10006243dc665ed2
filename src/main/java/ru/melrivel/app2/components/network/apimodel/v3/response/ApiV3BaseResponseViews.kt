/*
 * Wraps the optional views payload of a v3 response; the nested Gson deserializer removes a
 * response value that is absent, null or an array, so the field binds as null instead of failing
 * the parse.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.melrivel.app2.components.network.utils.getGsonBuilder
import java.lang.reflect.Type

data class ApiV3BaseResponseViews(
    val response: ApiV3GetCvViewsResponse?
) {
    class Deserializer : JsonDeserializer<ApiV3BaseResponseViews> {

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3BaseResponseViews {
            val responseElement: JsonElement? = json.asJsonObject.get("response")
            // Если вернулось что-то типа "response": [], приведение к ApiV3GetCvViewsResponse упадет
            if (responseElement == null || responseElement.isJsonArray || responseElement.isJsonNull) {
                // The removal edits the incoming JSON tree in place; removing a key that is absent
                // does nothing, so the missing case passes through unchanged.
                json.asJsonObject.remove("response")
            }
            // Parses the edited tree with the requested typeOfT.
            return getGsonBuilder(ApiV3BaseResponseViews::class.java).create()
                .fromJson(json, typeOfT)
        }
    }
}
