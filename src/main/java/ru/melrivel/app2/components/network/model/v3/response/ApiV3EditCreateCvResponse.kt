/*
 * Models the reply to saving a CV and supplies a Gson deserializer for it. The deserializer strips
 * a non-object "error" value from the JSON tree before the usual field mapping, so a string error
 * leaves the map null rather than breaking the parse.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.getGsonBuilder
import java.lang.reflect.Type
import java.util.HashMap

class ApiV3EditCreateCvResponse {
    @SerializedName("isSaved")
    var isSaved: Boolean? = null

    @SerializedName("isNewUser")
    var isNewUser: Boolean? = null

    @SerializedName("meta")
    var meta: MetaCv? = null

    /**
     * Typed as Any, so the runtime type Gson picks follows whatever JSON shape arrives.
     */
    @SerializedName("updated")
    var updated: Any? = null

    @SerializedName("error")
    var error: HashMap<String, Any>? = null

    class Deserializer : JsonDeserializer<ApiV3EditCreateCvResponse> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiV3EditCreateCvResponse {
            // "error" can only be mapped when it is an object; drop it otherwise
            if (json.asJsonObject["error"]?.isJsonObject == false)
                // For example, "error": "bad" or "error": null is removed here and error stays
                // null; a missing key is left alone because null == false is false.
                json.asJsonObject.remove("error")
            // The edited tree is mapped by a Gson built from getGsonBuilder for this class.
            return getGsonBuilder(ApiV3EditCreateCvResponse::class.java).create().fromJson(json, typeOfT)
        }
    }
}
