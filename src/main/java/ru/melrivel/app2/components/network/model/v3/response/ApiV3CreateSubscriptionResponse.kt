/*
 * Parses a create-subscription reply into optional subscription meta, a saved flag and an error.
 * Its deserializer strips error values that cannot be used, then runs regular Gson parsing.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.melrivel.app2.components.network.getGsonBuilder
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.model.v3.subscription.ApiV3Subscription

data class ApiV3CreateSubscriptionResponse(
	val meta: ApiV3Subscription?,
	val isSaved: Boolean?,
	val error: ApiV3Error?,
) {

	class Deserializer : JsonDeserializer<ApiV3CreateSubscriptionResponse> {

		/**
		 * Expects json to be an object; asJsonObject throws for arrays or primitives.
		 */
		override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiV3CreateSubscriptionResponse {
			val jsonObject = json.asJsonObject
			// A null or array "error" field can't be mapped to ApiV3Error, so it is dropped
			if (jsonObject.has("error")) {
				if (jsonObject["error"].isJsonNull) {
					jsonObject.remove("error")
				} else if (jsonObject["error"].isJsonArray) {
					jsonObject.remove("error")
				}
			}
			// jsonObject is json itself, so the removals above apply to what is parsed here, and
			// error ends up null in those cases.
			return getGsonBuilder(ApiV3CreateSubscriptionResponse::class.java)
				.create()
				.fromJson(json, ApiV3CreateSubscriptionResponse::class.java)

		}
	}
}
