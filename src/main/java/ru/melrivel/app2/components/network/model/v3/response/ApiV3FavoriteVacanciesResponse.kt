/*
 * Models a page of favorite vacancies: a total count, the items read from the "data" key, and
 * optional pagination links. The nested deserializer edits the raw JSON first, then passes it to a
 * normal Gson mapping.
 */
package ru.melrivel.app2.components.network.model.v3.response

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import ru.melrivel.app2.components.network.getGsonBuilder

@Keep
data class ApiV3FavoriteVacanciesResponse(
    val total: Int,
    @SerializedName("data")
    val favoriteVacancies: List<ApiV3FavoriteVacancy>,
    val links: ApiV3Links?
) {
    class Deserializer : JsonDeserializer<ApiV3FavoriteVacanciesResponse> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3FavoriteVacanciesResponse {
            val linksJsonElement: JsonElement = json.asJsonObject["links"]
            // An empty "links" array cannot be mapped onto ApiV3Links, so it is dropped
            if (linksJsonElement.isJsonArray) {
                // The removal changes the caller's JsonObject in place. With the key gone, the
                // nullable links property is left null.
                json.asJsonObject.remove("links")
            }
            // A fresh Gson instance from getGsonBuilder maps the edited tree, and typeOfT is
            // passed through unchanged.
            return getGsonBuilder(ApiV3FavoriteVacanciesResponse::class.java).create()
                .fromJson(json, typeOfT)
        }
    }
}
