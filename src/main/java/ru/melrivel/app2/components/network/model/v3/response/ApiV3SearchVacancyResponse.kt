/*
 * Parses a vacancy search response with Gson. A "links" member that arrives as an array is first
 * removed from the JSON object. The object then goes to a Gson made by getGsonBuilder for this
 * class, and other fields map by their serialized names.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.getGsonBuilder
import java.lang.reflect.Type

data class ApiV3SearchVacancyResponse(
    @SerializedName("total")
    var total: Int?,
    @SerializedName("similar")
    var similar: Int?,
    @SerializedName("data")
    var data: List<ApiV3Vacancy>?,
    @SerializedName("links")
    var links: ApiV3Links?
) {
    class Deserializer : JsonDeserializer<ApiV3SearchVacancyResponse> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3SearchVacancyResponse {
            // Unlike the vacancy deserializer, a null links value is kept and passed through. Only
            // the array form is removed, and that removal changes the incoming JsonElement itself.
            val linksElement = json.asJsonObject["links"]
            // links given as an array are dropped so they are not parsed as an object
            if (linksElement != null && linksElement.isJsonArray) {
                json.asJsonObject.remove("links")
            }
            return getGsonBuilder(ApiV3SearchVacancyResponse::class.java).create()
                .fromJson(json, typeOfT)
        }
    }
}
