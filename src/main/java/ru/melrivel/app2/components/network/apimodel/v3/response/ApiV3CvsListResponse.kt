/*
 * Turns a CV-list response, a JSON object keyed by CV id whose values are CV entries, into an
 * ApiV3CvsListResponse through a custom Gson deserializer. For each entry it prunes the nested
 * resume's region field in place, then lets Gson parse the entry and copies the key into its id. A
 * JSON null body yields an empty list.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import ru.melrivel.app2.components.network.utils.getGsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Type

data class ApiV3CvsListResponse(
    val cvs: List<ApiV3CvInfo>
) {

    class Deserializer: JsonDeserializer<ApiV3CvsListResponse> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ApiV3CvsListResponse {
            val list = mutableListOf<ApiV3CvInfo>()
            //Если ответ на запрос резюме пришел пустым, то json будет JsonNull, а не объектом
            if (json is JsonNull){
                return ApiV3CvsListResponse(emptyList()) //Вернем пустой список резюме.
            } else {
                val rootObj = json!!.asJsonObject
                for (id in rootObj.keySet()) {
                    // The resume child must be a JSON object, or the cast throws. It is edited in
                    // place, so the pruning below changes what Gson later reads from cvJsonObj.
                    val cvJsonObj = rootObj.get(id).asJsonObject
                    val resumeJsonObj =
                        cvJsonObj.get("resume") as JsonObject
                    //Поле region со значением null или примитивом удаляем перед разбором
                    if (resumeJsonObj.get("region")?.isJsonNull == false) {
                        if (resumeJsonObj.get("region").isJsonPrimitive) {
                            resumeJsonObj.remove("region")
                        }
                    } else {
                        resumeJsonObj.remove("region")
                    }
                    // A new Gson is built for every entry from getGsonBuilder's settings.
                    val gson = getGsonBuilder().create()
                    val cvObject = gson.fromJson(
                        cvJsonObj,
                        ApiV3CvInfo::class.java
                    )
                    // Keys must be decimal integers: "42" gives id 42, and a non-numeric key
                    // throws NumberFormatException.
                    cvObject.id = id.toInt()
                    list.add(cvObject)
                }
            }
            return ApiV3CvsListResponse(
                list
            )
        }
    }
}
