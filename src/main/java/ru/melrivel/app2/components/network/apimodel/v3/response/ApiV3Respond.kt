/*
 * Parses a respond object from JSON, cleaning the raw tree before Gson sees it. Deserializer drops
 * a "vacancy" member that arrives as an array or as null. It then builds a Gson from
 * getGsonBuilder and reads the cleaned tree into the requested type.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.melrivel.app2.components.network.utils.getGsonBuilder
import java.lang.reflect.Type

data class ApiV3Respond(
        val responseId: Int,
        val vacancyId: Int?,
        val vacancyStatus: Boolean?,
        val responsestatus: Int?,
        val messageAuthorName: String?,
        val status: Int?,
        val vacancy: ApiV3ResponseVacancy?,
        val hasNew: Boolean?,
        val lastUpdateDate: String?,
        val statusString: String?
) {
    class Deserializer : JsonDeserializer<ApiV3Respond> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiV3Respond {

            // Удаляем vacancy из jsonObject, если тэг vacancy пустой
            val brokenVacancy = json.asJsonObject.get("vacancy")
            // An empty array cannot map onto an ApiV3ResponseVacancy object. If the key is
            // missing, get returns null, so nothing is removed.
            if (brokenVacancy?.isJsonArray == true || brokenVacancy?.isJsonNull == true) {
                // This changes the caller's JsonElement in place.
                json.asJsonObject.remove("vacancy")
            }

            val gson = getGsonBuilder(ApiV3Respond::class.java).create()
            return gson.fromJson(json, typeOfT)
        }
    }
}
