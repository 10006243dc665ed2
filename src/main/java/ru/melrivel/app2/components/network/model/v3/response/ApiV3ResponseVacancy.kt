/*
 * Parses a vacancy from JSON with Gson. It first removes a "company" value that is missing, null
 * or an array from the incoming object. It then hands the edited object to a Gson made by
 * getGsonBuilder for this class.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.melrivel.app2.components.network.getGsonBuilder
import java.lang.reflect.Type

data class ApiV3ResponseVacancy(
    val id: Int,
    val customPosition: String?,
    val salaryFrom: Int?,
    val salaryTo: Int?,
    val company: ApiV3Company?
) {
    class Deserializer : JsonDeserializer<ApiV3ResponseVacancy> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3ResponseVacancy {
            val companyElement = json.asJsonObject["company"]
            // a company given as an array or null is dropped so it is not parsed as an object
            if (companyElement == null || companyElement.isJsonArray || companyElement.isJsonNull) {
                json.asJsonObject.remove("company")
            }
            // The removal edits the caller's JSON tree in place, so both this parse and any later
            // reader of that tree see the object without the "company" key.
            return getGsonBuilder(ApiV3ResponseVacancy::class.java).create()
                .fromJson(json, typeOfT)
        }
    }
}
