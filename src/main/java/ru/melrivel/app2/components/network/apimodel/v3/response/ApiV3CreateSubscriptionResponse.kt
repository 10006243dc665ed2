/*
 * Holds the result of creating a subscription: optional subscription meta, a saved flag and an
 * error. Its Gson deserializer first removes an error value that is null or an array, because an
 * array cannot bind to ApiV3Error. It then parses the edited object with a Gson built by
 * getGsonBuilder.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v3.subscription.ApiV3Subscription
import ru.melrivel.app2.components.network.utils.getGsonBuilder
import java.lang.reflect.Type

data class ApiV3CreateSubscriptionResponse(
    val meta: ApiV3Subscription?,
    val isSaved: Boolean?,
    val error: ApiV3Error?
) {

    class Deserializer : JsonDeserializer<ApiV3CreateSubscriptionResponse> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV3CreateSubscriptionResponse {
            val jsonObject = json.asJsonObject
            // Only null or array error values are removed; an error object is kept and binds as
            // ApiV3Error.
            if (jsonObject.has("error")) {
                // на случай если придёт null или массив
                if (jsonObject.get("error").isJsonNull || jsonObject.get("error").isJsonArray)
                    jsonObject.remove("error")
            }

            return getGsonBuilder(
                ApiV3CreateSubscriptionResponse::class.java
            ).create().fromJson(json, ApiV3CreateSubscriptionResponse::class.java)
        }
    }
}
