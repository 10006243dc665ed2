package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.melrivel.app2.components.network.getGsonBuilder
import java.lang.reflect.Type

data class ApiV3BaseResponseViews(
    val response: ApiV3GetCvViewsResponse?
) {

    /**
     * Same normalisation as the generic envelope, fixed to a views payload.
     */
    class Deserializer: JsonDeserializer<ApiV3BaseResponseViews> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3BaseResponseViews {
            // A missing "response" key yields null here and leaves the field null.
            val companyNode: JsonElement? = json.asJsonObject.get("response")
            // An array or null response is dropped so the field stays null
            if (companyNode != null && (companyNode.isJsonArray || companyNode.isJsonNull)) {
                json.asJsonObject.remove("response")
            }

            // Parsing goes through a separately built Gson so this deserializer is not re-entered
            // for the same type.
            return getGsonBuilder(ApiV3BaseResponseViews::class.java).create()
                .fromJson<ApiV3BaseResponseViews>(json, typeOfT)
        }

    }
}
