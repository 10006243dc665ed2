package ru.melrivel.app2.components.network.apimodel.v3.response

import ru.melrivel.app2.components.network.utils.getGsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class ApiV3BaseResponse<T>(
    val response: T?,
) {

    class Deserializer<ApiV3GetCvViewsResponse> : JsonDeserializer<ApiV3BaseResponse<ApiV3GetCvViewsResponse>> {

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3BaseResponse<ApiV3GetCvViewsResponse> {
            // A missing "response" key gives null, which leaves the payload null like a JSON null.
            val response = json.asJsonObject["response"]
            // An array or null payload is dropped so it deserializes as a missing response
            if (response is JsonArray || response is JsonNull) {
                json.asJsonObject.remove("response")
            }
            // Parses the edited tree with a newly built Gson instance rather than the incoming
            // context.
            val gson = getGsonBuilder(ApiV3BaseResponse::class.java).create()
            // The cast is unchecked because the element type comes only from typeOfT at runtime.
            @Suppress("UNCHECKED_CAST")
            return gson.fromJson(JsonTreeReader(json), TypeToken.get(typeOfT)) as ApiV3BaseResponse<ApiV3GetCvViewsResponse>
        }
    }
}
