package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Part of the stand-in backend (StandInBackend): the user's notifications feed (v3 GET feed/{userId}, ApiV3Feed of
 * ApiV3NotificationItem), made from what the backend holds: each response whose status the employer changed
 * (StandInResponses: an interview is an "invitation", a refusal a "responses" item) with the employer's last message,
 * newest first, those from from_timestamp on, paged by page and per_page.
 */
class StandInFeed(private val responds: StandInResponses) {

    fun answer(path: String, query: String): String? {
        if (!FEED.matches(path)) return null
        val params = query.split('&').mapNotNull { it.split('=').takeIf { p -> p.size == 2 }?.let { (k, v) -> k to v } }.toMap()
        val perPage = params["per_page"]?.toIntOrNull() ?: 20
        val from = params["from_timestamp"]?.toLongOrNull() ?: 0
        val items = JsonArray()
        synchronized(responds) {
            responds.responses.filter { it.status in TYPES }.mapNotNull { r -> r.messages.lastOrNull { it.fromEmployer }?.let { r to it } }
                .filter { (_, m) -> m.sentAt >= from }.sortedByDescending { (_, m) -> m.sentAt }
                .drop((params["page"]?.toIntOrNull() ?: 0) * perPage).take(perPage)
                .forEach { (r, m) -> items.add(JsonObject().apply {
                    addProperty("type", TYPES[r.status]); addProperty("message", m.text); addProperty("time", m.sentAt)
                    add("vacancy", JsonObject().apply { addProperty("title", r.title) })
                    add("response", JsonObject().apply { addProperty("id", r.id) })
                    add("resume", JsonObject().apply { addProperty("id", r.resumeId) })
                }) }
        }
        return JsonObject().apply { add("response", JsonObject().apply { add("items", items) }) }.toString()
    }

    private companion object {
        val FEED = Regex(".*/api/v3/feed/\\d+")
        /** The feed's item type for each status an employer sets (ApiV4Response.Status wire names). */
        val TYPES = mapOf("interview" to "invitation", "rejected" to "responses")
    }
}
