/*
 * Turns a resume list reply into ApiV3CvInfo items. The body is an object keyed by resume id. Each
 * value has unusable region values removed, is parsed with getGson, and then takes its key as id.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.melrivel.app2.components.network.utils.getGson

data class ApiV3CvsListResponse(
    val cvs: List<ApiV3CvInfo>
) {
    class Deserializer : JsonDeserializer<ApiV3CvsListResponse> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ApiV3CvsListResponse {
            val cvsList = ArrayList<ApiV3CvInfo>()

            val emptyResponse = ApiV3CvsListResponse(emptyList())

            // An array body, such as [], returns an empty list, since asJsonObject below would
            // throw on it.
            if (json is JsonArray) return emptyResponse

            // Resumes come as an object keyed by resume id
            val jsonObject = json!!.asJsonObject
            val cvsCodeList = jsonObject.keySet()
            for (code in cvsCodeList) {
                val resumeJsonObject = jsonObject.get(code)
                val resumeFieldJsonObject = resumeJsonObject.asJsonObject.getAsJsonObject("resume")
                // A null or array "region" can't be mapped to ApiV3Region
                if (resumeFieldJsonObject["region"]?.isJsonArray == true) {
                    resumeFieldJsonObject.remove("region")
                } else if (resumeFieldJsonObject["region"]?.isJsonNull == true) {
                    resumeFieldJsonObject.remove("region")
                }
                val cvInfo = getGson().fromJson(jsonObject.get(code), ApiV3CvInfo::class.java)
                // The key sets id and replaces any id in the value; a key "42" gives id 42, and a
                // non-numeric key throws NumberFormatException.
                cvInfo.id = code.toInt()
                cvsList.add(cvInfo)
            }
            return ApiV3CvsListResponse(cvsList)
        }
    }
}
