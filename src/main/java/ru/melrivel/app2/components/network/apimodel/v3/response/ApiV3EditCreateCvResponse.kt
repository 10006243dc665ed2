/*
 * Models the reply to creating or editing a CV, with optional meta and an error map, and a Gson
 * deserializer that drops any error that is not a JSON object before mapping.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.utils.getGsonBuilder
import java.lang.reflect.Type

class ApiV3EditCreateCvResponse {

    @SerializedName("meta")
    var meta: MetaCv? = null

    @SerializedName("error")
    var error: HashMap<String, Any?>? = null //Встречаются как String так и Object

    class Deserializer : JsonDeserializer<ApiV3EditCreateCvResponse> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3EditCreateCvResponse {
            val errorElement: JsonElement? = json.asJsonObject["error"]
            // Only a JSON object fits the map field, so an error such as "error": "bad" is removed
            // from the tree and error stays null, while an object is kept.
            if (errorElement != null && !errorElement.isJsonObject) {
                json.asJsonObject.remove("error")
            }
            val gsonBuilder = getGsonBuilder(ApiV3EditCreateCvResponse::class.java)
            return gsonBuilder.create()
                .fromJson(json, typeOfT)
        }
    }
}
