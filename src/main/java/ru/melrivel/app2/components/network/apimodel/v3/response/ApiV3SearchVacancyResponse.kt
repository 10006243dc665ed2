/*
 * Reads a vacancy search result that holds totals, a list of vacancies and links. Its Deserializer
 * strips an array-typed "links" member so that it cannot clash with the ApiV3Links object type. It
 * then parses the cleaned tree with a Gson built by getGsonBuilder.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.utils.getGsonBuilder
import java.lang.reflect.Type

data class ApiV3SearchVacancyResponse(
        @SerializedName("total") var total: Int?,
        @SerializedName("similar") var similar: Int?,
        @SerializedName("data") var data: List<ApiV3Vacancy>?,
        @SerializedName("links") var links: ApiV3Links?
) {
    class Deserializer : JsonDeserializer<ApiV3SearchVacancyResponse> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiV3SearchVacancyResponse {
            // Удаляем links из jsonObject, если тэг links пустой
            if (json.asJsonObject.get("links")?.isJsonArray == true) {
                json.asJsonObject.remove("links")
            }
            val gson = getGsonBuilder(ApiV3SearchVacancyResponse::class.java).create()
            return gson.fromJson(json, typeOfT)
        }
    }
}
