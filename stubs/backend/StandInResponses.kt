package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): the signed-in user's responses and their chats with the employers, as the
 * stand-in backend keeps them. Answers me/responses.json (v4: filtered by status, news and resume,
 * paged by offset and limit, ApiV4ResponsesResponse) and responses/{id}/messages (v3: GET the chat,
 * POST adds the user's message, ApiV3VacancyResponseResponse); null for any other request.
 */
class StandInResponses {

    class Message(val fromEmployer: Boolean, val text: String, val sentAt: Long)

    class Response(
        val id: Int, val vacancyId: Int, val title: String, val company: String,
        /** ApiV4Response.Status by its wire name (incoming, interview, rejected) */
        val status: String, var hasNew: Boolean, val messages: MutableList<Message>
    )

    /** Three responses to the stand-in catalogue's vacancies, each with the employer's first message. */
    val responses: List<Response> = listOf(
        Response(101, 1, "Developer 1", "Company 2", "interview", true, mutableListOf(Message(true, "We invite you to an interview", T0))),
        Response(102, 2, "Developer 2", "Company 3", "rejected", false, mutableListOf(Message(true, "The vacancy has been filled", T0))),
        Response(103, 3, "Developer 3", "Company 4", "incoming", true, mutableListOf(Message(true, "Your response has been viewed", T0))),
    )

    @Synchronized
    fun answer(method: String, path: String, body: String): String? = when {
        path.endsWith("/v4/me/responses.json") -> list(JsonParser.parseString(body).asJsonObject.getAsJsonObject("request"))
        else -> CHAT.find(path)?.let { match ->
            val response = responses.firstOrNull { it.id == match.groupValues[1].toInt() } ?: return null
            if (method == "POST") {
                val text = JsonParser.parseString(body).asJsonObject.get("message_text")?.asString.orEmpty()
                response.messages += Message(false, text, System.currentTimeMillis() / 1000)
            }
            response.hasNew = false
            chat(response)
        }
    }

    private fun list(request: JsonObject): String {
        val status = request.get("status")?.takeIf { it.isJsonPrimitive }?.asString
        val newOnly = request.get("has_new")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        val resumes = request.getAsJsonArray("resume_ids")?.map { it.asInt }.orEmpty()
        val found = responses.filter { (status == null || it.status == status) && (!newOnly || it.hasNew) && (resumes.isEmpty() || RESUME_ID in resumes) }
        val offset = request.get("offset")?.asInt ?: 0
        val limit = request.get("limit")?.takeIf { it.isJsonPrimitive }?.asInt ?: found.size
        val rows = JsonArray()
        found.drop(offset).take(limit).forEach { r ->
            rows.add(JsonObject().apply {
                addProperty("id", r.id)
                addProperty("created_at", "2026-12-01 10:00:00")
                addProperty("last_modified_at", "2026-12-02 12:30:00")
                addProperty("status", r.status)
                addProperty("has_new", r.hasNew)
                addProperty("is_autoresponse", false)
                add("vacancy", JsonObject().apply {
                    addProperty("id", r.vacancyId)
                    addProperty("title", r.title)
                    addProperty("status", "published")
                    add("company", JsonObject().apply { addProperty("id", r.vacancyId + 1); addProperty("name", r.company); addProperty("type", "company") })
                })
            })
        }
        return JsonObject().apply { add("response", JsonObject().apply { add("rows", rows); addProperty("total", found.size) }) }.toString()
    }

    private fun chat(r: Response): String {
        val messages = JsonArray()
        r.messages.forEach { m ->
            messages.add(JsonObject().apply {
                addProperty("isEmployerMessage", m.fromEmployer)
                addProperty("messageText", m.text)
                addProperty("resumeId", RESUME_ID)
                addProperty("sendDate", m.sentAt)
                addProperty("senderPersonId", if (m.fromEmployer) 500 + r.vacancyId else USER_ID)
            })
        }
        val vacancy = JsonObject().apply { addProperty("id", r.vacancyId); addProperty("customPosition", r.title) }
        return JsonObject().apply {
            add("response", JsonObject().apply {
                add("vacancy", JsonArray().apply { add(vacancy) })
                add("messages", messages)
                add("add_info", JsonObject().apply { addProperty("companyName", r.company); addProperty("companyFirstBranchName", "Head office") })
            })
        }.toString()
    }

    companion object {
        /** The user's resume (as me/resumes.json has it) and person id. */
        const val RESUME_ID = 7
        const val USER_ID = 42
        private const val T0 = 1_764_000_000L
        private val CHAT = Regex("/api/v3/responses/(\\d+)/messages$")
    }
}
