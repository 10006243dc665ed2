/*
 * Models resume metadata that Gson fills from JSON keys of the same names. The nested deserializer
 * removes the fillErrors member before mapping, so fillErrors stays null on objects it builds,
 * whatever the server sent.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.getGsonBuilder
import java.lang.reflect.Type
import java.util.HashMap

class MetaCv(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("isDraft")
    var isDraft: Boolean? = null,
    @SerializedName("isPublished")
    var isPublished: Boolean? = null,
    // Дата последней модификации
    @SerializedName("lastModifiedTime")
    var lastModifiedTime: String? = null,
    @SerializedName("lastPublishTime")
    var lastPublishTime: Any? = null,
    @SerializedName("canBeRepublished")
    var canBeRepublished: Boolean? = null,
    @SerializedName("fillErrors")
    var fillErrors: HashMap<String, Any>? = null,
    @SerializedName("fillingPercentage")
    var fillingPercentage: Int? = null
) {

    class Deserializer : JsonDeserializer<MetaCv> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): MetaCv {
            // Removal changes the caller's JSON object in place; input that is not a JSON object
            // makes asJsonObject throw.
            if (json.asJsonObject.get("fillErrors") != null) {
                json.asJsonObject.remove("fillErrors")
            }
            // Maps the trimmed object with a Gson made from getGsonBuilder(MetaCv::class.java),
            // keeping the requested target type.
            return getGsonBuilder(MetaCv::class.java)
                .create()
                .fromJson<MetaCv>(json, typeOfT)
        }
    }
}
