/*
 * Follows the same clean-then-parse pattern one level down: a "company" member that is an array or
 * null is removed before Gson reads the vacancy.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.melrivel.app2.components.network.utils.getGsonBuilder
import java.lang.reflect.Type

data class ApiV3ResponseVacancy(
        val customPosition: String?,
        val company: ApiV3Company?
) {
    class Deserializer : JsonDeserializer<ApiV3ResponseVacancy> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiV3ResponseVacancy {

            // Удаляем company из jsonObject, если тэг company пустой
            val brokenCompany = json.asJsonObject.get("company")
            // asJsonObject throws if the vacancy JSON is not an object. An absent "company" key
            // skips the removal.
            if (brokenCompany?.isJsonArray == true || brokenCompany?.isJsonNull == true) {
                json.asJsonObject.remove("company")
            }

            val gson = getGsonBuilder(ApiV3ResponseVacancy::class.java).create()
            return gson.fromJson(json, typeOfT)
        }
    }
}
