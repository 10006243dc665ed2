package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Part of the stand-in backend (StandInBackend): the app's remote configs and the employment-centre banner's form.
 * Answers v4 app/configs.json (the rows of the asked keys that [configs] holds, ApiV4AppConfigsResponse: the update
 * thresholds android_update_version_count and android_force_update_version) and v4 employment_center/subscribe.json
 * (keeps the sent full name and phone in [subscriptions], ApiV4EmploymentCenterSubscribeResponse; a blank name or a
 * phone that is not 11 digits gets the service's error answer) and the start's user-tag request, v4 settings.json
 * (UserTagRequest: keeps each device_id's melrivel_ru_id and user tags in [devices], the tags first sent or none, and
 * answers them as UserTagResponse's cookies); null for any other request.
 */
class StandInAppConfigs {

    /** The service's config values by key; a key it does not hold is left out of the answer. */
    val configs: MutableMap<String, String> = ConcurrentHashMap()

    /** The (full name, phone) pairs sent through the employment-centre form, in order. */
    val subscriptions: MutableList<Pair<String, String>> = CopyOnWriteArrayList()

    /** Each device's (melrivel_ru_id, user tags as a JSON array), by device_id. */
    val devices: MutableMap<String, Pair<String, String>> = ConcurrentHashMap()

    /**
     * The employment-centre banner (ApiV4EmploymentCenterBannerResponse's JSON) that v4 banner_configuration.json answers:
     * its title and text and the tag of the screen it is meant for (android_window_id, the results screen's "vacancies");
     * none: not answered.
     */
    @Volatile var banner: String? = """{"title":"Employment centre","text":"Free help finding a job","android_window_id":"vacancies"}"""

    fun answer(method: String, path: String, body: String): String? = when {
        path.endsWith("/v4/app/configs.json") -> configs(request(body))
        path.endsWith("/v4/employment_center/subscribe.json") -> subscribe(request(body))
        path.endsWith("/v4/settings.json") -> userTags(request(body))
        path.endsWith("/v4/employment_center/banner_configuration.json") -> banner?.let { """{"response":$it}""" }
        else -> null
    }

    private fun request(body: String): JsonObject =
        runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonObject("request") }.getOrNull() ?: JsonObject()

    private fun configs(request: JsonObject): String {
        val rows = JsonArray()
        request.getAsJsonArray("keys")?.map { it.asString }?.forEach { key ->
            configs[key]?.let { value -> rows.add(JsonObject().apply { addProperty("key", key); addProperty("value", value) }) }
        }
        return JsonObject().apply {
            add("response", JsonObject().apply { add("rows", rows); addProperty("total", rows.size()) })
        }.toString()
    }

    private fun userTags(request: JsonObject): String {
        val device = request.get("device_id")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val (id, tags) = devices.getOrPut(device) {
            "rr-${devices.size + 1}" to (request.get("user_tags")?.takeIf { it.isJsonArray } ?: JsonArray()).toString()
        }
        val cookie = JsonObject().apply { addProperty("key", "user_tags"); addProperty("value", tags) }
        return JsonObject().apply {
            add("response", JsonObject().apply { add("cookies", JsonArray().apply { add(cookie) }); addProperty("melrivel_ru_id", id) })
        }.toString()
    }

    private fun subscribe(request: JsonObject): String {
        val name = request.get("full_name")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty().trim()
        val phone = request.get("phone")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val errors = JsonArray()
        if (name.isBlank()) errors.add(error("request.full_name", "Enter your name"))
        if (phone.count(Char::isDigit) != 11) errors.add(error("request.phone", "Enter your phone number"))
        if (errors.size() > 0) return JsonObject().apply { add("errors", errors) }.toString()
        subscriptions += name to phone
        return """{"response":{"success":true}}"""
    }

    private fun error(field: String, message: String) = JsonObject().apply {
        addProperty("code", "EMPTY_FIELD")
        addProperty("field", field)
        addProperty("is_system", false)
        addProperty("user_message", message)
        addProperty("system_message", "$field is empty")
    }
}
