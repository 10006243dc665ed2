package ru.melrivel.app2.components.network.model.v4.responds

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.melrivel.app2.components.network.getGsonBuilder
import ru.melrivel.app2.components.network.model.v3.response.ApiV3ResponseVacancy

data class ApiV3Respond(
    val resumeId: Long,
    val vacancyId: Long,
    val responseId: Long,
    val vacancyStatus: Boolean?,
    val responsestatus: Int?,
    val interviewDate: String,
    val messagesCount: Int?,
    val messageText: String?,
    val messageAuthorName: String?,
    val status: Int?,
    val vacancy: ApiV3ResponseVacancy?,
    val isStarred: Boolean?,
    val hasNew: Boolean?,
    val isOutdoing: Boolean?,
    val lastUpdateDate: String?,
    val statusString: String?
) {

    /**
     * Gson deserializer for a respond whose "vacancy" field may arrive as an array or null instead
     * of an object.
     */
    class Deserializer : JsonDeserializer<ApiV3Respond> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3Respond {
            // get() returns Java null when the key is absent, so a missing "vacancy" is handled
            // like a null one.
            val companyNode: JsonElement? = json.asJsonObject.get("vacancy")
            // An array or null in place of the vacancy object is dropped before parsing
            if (companyNode == null || companyNode.isJsonArray || companyNode.isJsonNull) {
                // Removing the key leaves vacancy null rather than failing on a non-object value;
                // this mutates the caller's element.
                json.asJsonObject.remove("vacancy")
            }
            // Builds a fresh Gson per call.
            return getGsonBuilder(ApiV3Respond::class.java)
                .create()
                .fromJson(json, typeOfT)
        }
    }
}
