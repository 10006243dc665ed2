package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): the user's autoresponses. It keeps the resumes that
 * me/resume/autoresponse/autocreate.json turns autoresponse on for (ApiV4AutoresponseCreateListRequest: the filter's
 * resume_ids, with the settings' type_enabled) and answers nothing for that path itself (StandInBackend does); v4
 * me/resume/autoresponse/settings.json (ApiV4AutoresponseSettingsRequest) answers ApiV4AutoresponseSettingsResponse:
 * a row of the held [DEFAULTS] for each asked resume that has an autoresponse (of the asked type_enabled, where one is
 * asked), and the defaults; v4 autoresponse/promo.json (ApiV4CheckOfferAutoresponseRequest) answers
 * ApiV4CheckOfferAutoresponseResponse: each asked entry point offers autoresponse while a resume of the user
 * ([resumeIds]) has none; v4 me/resume/autoresponse/info.json (ApiV4AutoresponseInfoRequest) answers those of the
 * filter's resume_ids that have one (ApiV4AutoresponseInfoResponse). Null for any other request.
 */
class StandInAutoresponses(private val resumeIds: () -> List<Int>) {

    /** One autoresponse: how it was turned on (manual, user_status) and when. */
    class Autoresponse(val typeEnabled: String, val createdAt: String)

    /** The autoresponses by resume id. */
    val autoresponses: MutableMap<Int, Autoresponse> = ConcurrentHashMap()

    fun answer(path: String, body: String): String? {
        val request = runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonObject("request") }.getOrNull() ?: JsonObject()
        return when {
            path.endsWith(StandInBackend.AUTORESPONSE_CREATE) -> {
                val type = request.getAsJsonObject("autoresponse_settings")?.get("type_enabled")?.takeIf { it.isJsonPrimitive }?.asString ?: "manual"
                val now = StandInResponses.now()
                request.getAsJsonObject("filter")?.getAsJsonArray("resume_ids")?.forEach { autoresponses[it.asInt] = Autoresponse(type, now) }
                null
            }
            path.endsWith(SETTINGS) -> settings(request)
            path.endsWith(PROMO) -> promo(request)
            path.endsWith(INFO) -> info(request)
            else -> null
        }
    }

    private fun settings(request: JsonObject): String {
        val filter = request.get("filter")?.takeIf { it.isJsonObject }?.asJsonObject
        val asked = filter?.getAsJsonArray("resume_ids")?.map { it.asInt }.orEmpty()
        val type = filter?.get("type_enabled")?.takeIf { it.isJsonPrimitive }?.asString
        val rows = JsonArray()
        asked.filter { id -> autoresponses[id]?.let { type == null || it.typeEnabled == type } == true }.forEach { id -> rows.add(JsonObject().apply {
            addProperty("resume_id", id); addProperty("responses_per_day_count", DEFAULTS.getValue("responses_per_day_count"))
            addProperty("send_days_count", DEFAULTS.getValue("send_days_count"))
        }) }
        return JsonObject().apply { add("response", JsonObject().apply {
            add("settings", JsonObject().apply { add("rows", rows) })
            add("default_settings", JsonObject().apply { DEFAULTS.forEach { (key, value) -> addProperty(key, value) } })
        }) }.toString()
    }

    private fun promo(request: JsonObject): String {
        val offered = resumeIds().any { it !in autoresponses }
        return JsonObject().apply { add("response", JsonObject().apply {
            request.getAsJsonArray("fields")?.forEach { addProperty(it.asString, offered) }
        }) }.toString()
    }

    private fun info(request: JsonObject): String {
        val rows = JsonArray()
        request.getAsJsonObject("filter")?.getAsJsonArray("resume_ids")?.forEach { id -> autoresponses[id.asInt]?.let { a -> rows.add(JsonObject().apply {
            addProperty("resume_id", id.asInt); add("left_days", com.google.gson.JsonNull.INSTANCE)
            addProperty("created_at", a.createdAt); addProperty("type_enabled", a.typeEnabled)
        }) } }
        return JsonObject().apply { add("response", JsonObject().apply { add("rows", rows) }) }.toString()
    }

    companion object {
        const val SETTINGS = "/me/resume/autoresponse/settings.json"
        const val PROMO = "/autoresponse/promo.json"
        const val INFO = "/me/resume/autoresponse/info.json"
        /** The service's default autoresponse settings (ApiV4AutoresponseDefaultSetting). */
        val DEFAULTS = linkedMapOf("responses_per_day_count" to 10, "send_days_count" to 10, "limit_per_day" to 20, "unsuccessful_repeat_interval" to 1)
    }
}
