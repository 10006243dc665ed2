package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): the autoresponses turned on for the user's resumes. It keeps each
 * resume of a me/resume/autoresponse/autocreate.json (ApiV4AutoresponseCreateListRequest: its filter's resume_ids, its
 * settings' type_enabled, the time it came; the create itself is answered further on) and answers v4
 * me/resume/autoresponse/info.json (ApiV4AutoresponseInfoRequest) with those of the filter's resume_ids
 * (ApiV4AutoresponseInfoResponse); null for any other request.
 */
class StandInAutoresponses {

    /** One autoresponse: how it was turned on (manual, user_status) and when. */
    class Autoresponse(val typeEnabled: String, val createdAt: String)

    /** The autoresponses by resume id. */
    val held: MutableMap<Int, Autoresponse> = ConcurrentHashMap()

    fun answer(path: String, body: String): String? {
        if (path.endsWith(StandInBackend.AUTORESPONSE_CREATE)) {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val type = request.getAsJsonObject("autoresponse_settings")?.get("type_enabled")?.takeIf { it.isJsonPrimitive }?.asString ?: "manual"
            val now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
            request.getAsJsonObject("filter").getAsJsonArray("resume_ids").forEach { held[it.asInt] = Autoresponse(type, now) }
            return null
        }
        if (!path.endsWith(INFO)) return null
        val asked = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("filter").getAsJsonArray("resume_ids").map { it.asInt }
        val rows = JsonArray()
        asked.forEach { id -> held[id]?.let { a -> rows.add(JsonObject().apply {
            addProperty("resume_id", id); add("left_days", com.google.gson.JsonNull.INSTANCE)
            addProperty("created_at", a.createdAt); addProperty("type_enabled", a.typeEnabled)
        }) } }
        return JsonObject().apply { add("response", JsonObject().apply { add("rows", rows) }) }.toString()
    }

    companion object {
        const val INFO = "/me/resume/autoresponse/info.json"
    }
}
