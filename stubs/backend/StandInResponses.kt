package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): the signed-in user's responses and their chats with the employers, as the
 * stand-in backend keeps them. Answers me/responses.json (v4: filtered by status, news and resume,
 * paged by offset and limit, ApiV4ResponsesResponse) and responses/{id}/messages (v3: GET the chat,
 * POST adds the user's message, ApiV3VacancyResponseResponse); null for any other request. A response sent to a
 * vacancy of the catalogue (v3 POST responses with a resume, v3 POST express-resume without one, which StandInBackend
 * hands to [expressResume], v4 me/response/create.json) is kept here and listed with the others; a second response to a vacancy, an unknown
 * vacancy or an empty field of the express form gets the service's error answer.
 */
class StandInResponses {

    class Message(val fromEmployer: Boolean, val text: String, val sentAt: Long)

    class Response(
        val id: Int, val vacancyId: Int, val title: String, val company: String,
        /** ApiV4Response.Status by its wire name (incoming, interview, rejected) */
        val status: String, var hasNew: Boolean, val messages: MutableList<Message>, val resumeId: Int = RESUME_ID,
        /** When the response was made and last changed ("yyyy-MM-dd HH:mm:ss", as the service answers them) */
        val createdAt: String = now(), val lastModifiedAt: String = createdAt
    )

    /**
     * Three responses to the stand-in catalogue's vacancies 1 to 3 (their titles and companies), each with the employer's first message;
     * a copy-on-write list, as the server's thread adds to it while others read it.
     */
    val responses: MutableList<Response> = listOf("interview" to "We invite you to an interview", "rejected" to "The vacancy has been filled",
        "incoming" to "Your response has been viewed").mapIndexed { i, (status, text) ->
        val vacancy = StandInCatalogue.byId(i + 1)!!
        Response(101 + i, vacancy.id, vacancy.title, vacancy.company.name, status, status != "rejected", mutableListOf(Message(true, text, T0)),
            createdAt = "2026-12-01 10:00:00", lastModifiedAt = "2026-12-02 12:30:00")
    }.let { java.util.concurrent.CopyOnWriteArrayList(it) }

    @Synchronized
    fun answer(method: String, path: String, body: String): String? = when {
        path.endsWith("/v4/me/responses.json") -> list(JsonParser.parseString(body).asJsonObject.getAsJsonObject("request"))
        method == "POST" && path.endsWith("/api/v3/responses") -> respondV3(JsonParser.parseString(body).asJsonObject)
        path.endsWith("/v4/me/response/create.json") -> createV4(JsonParser.parseString(body).asJsonObject.getAsJsonObject("request"))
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

    /**
     * Keeps a response of [resumeId] to the catalogue's vacancy [vacancyId] (its title and company as the catalogue
     * serves them), its chat opened by the user's [message] (empty without one); null when the vacancy is unknown or already answered.
     */
    private fun send(vacancyId: Int, resumeId: Int, message: String?): Response? {
        if (responses.any { it.vacancyId == vacancyId }) return null
        val vacancy = JsonParser.parseString(StandInBackend.vacancies("""{"request":{"vacancy_ids":[$vacancyId]}}""")).asJsonObject
            .getAsJsonObject("response").getAsJsonArray("vacancies").firstOrNull()?.asJsonObject ?: return null
        // The response itself opens its chat (the app reads the resume from the chat's first message), with its letter if any
        val first = mutableListOf(Message(false, message.orEmpty(), System.currentTimeMillis() / 1000))
        return Response((responses.maxOfOrNull { it.id } ?: 100) + 1, vacancyId, vacancy.get("title").asString,
            vacancy.getAsJsonObject("company")?.get("name")?.asString.orEmpty(), "incoming", false, first, resumeId).also { responses += it }
    }

    /** v3 POST responses (ApiV3VacancyRespondRequest): the sent response's chat, as ApiV3VacancyResponseResponse. */
    private fun respondV3(request: JsonObject): String {
        val vacancyId = request.get("vacancy_id").asInt
        val sent = send(vacancyId, request.get("resume_id").asInt, request.get("message_text")?.takeIf { it.isJsonPrimitive }?.asString)
            ?: return v3Error("vacancy_id: ${refusal(vacancyId)}")
        return chat(sent)
    }

    /**
     * v3 POST express-resume (ApiV3ExpressResume…Request): the form's resume [resumeId] and the response with it;
     * every field of the form is required (an empty one gets a v3 error naming it). The answer
     * (ApiV3ExpressResumeResponse) carries the new resume and the account of user [userId] with its tokens (which
     * StandInBackend keeps for a guest's form).
     */
    @Synchronized
    fun expressResume(request: JsonObject, resumeId: Int, userId: Int): String {
        val empty = EXPRESS_REQUIRED.filter { request.get(it.key)?.takeIf { v -> v.isJsonPrimitive }?.asString.isNullOrBlank() }
        if (empty.isNotEmpty()) return v3Error(empty.entries.joinToString("; ") { "${it.key}: ${it.value}" })
        val vacancyId = request.get("vacancy_id").asInt
        send(vacancyId, resumeId, request.get("message_text")?.asString) ?: return v3Error("vacancy_id: ${refusal(vacancyId)}")
        val resume = JsonObject().apply {
            addProperty("id", resumeId); addProperty("isDraft", false); addProperty("response", 1); addProperty("vacancies", 0); addProperty("views", 0)
            add("resume", JsonObject().apply { addProperty("id", resumeId); addProperty("customPosition", request.get("profession").asString); addProperty("isPublishStatus", true) })
        }
        return JsonObject().apply {
            add("response", JsonObject().apply {
                addProperty("access_token", "express-$resumeId"); addProperty("signature", "express"); addProperty("v4_token", "express-v4-$resumeId")
                addProperty("token_expire", 3600); add("user", JsonObject().apply { addProperty("id", userId) })
                add("resume", JsonArray().apply { add(resume) })
            })
        }.toString()
    }

    /**
     * v4 me/response/create.json (ApiV4ResponseCreateRequest): ApiV4ResponseCreateResponse, or the v4 error answer
     * (ApiV4ErrorResponse, which the backend sends with a 400): RESPONSE_ALREADY_SENT for a second response to the vacancy.
     */
    private fun createV4(request: JsonObject): String {
        val vacancyId = request.get("vacancy_id").asInt
        val resumeId = request.get("resume_id").asInt
        val sent = send(vacancyId, resumeId, null) ?: return (if (responses.any { it.vacancyId == vacancyId }) "RESPONSE_ALREADY_SENT" else "VALIDATION_ERROR").let {
            """{"errors":[{"code":"$it","field":"request.vacancy_id","is_system":false,"user_message":"${refusal(vacancyId)}","system_message":"$it"}]}"""
        }
        return """{"response":{"response_id":${sent.id},"resume_id":$resumeId,"is_succeed":true}}"""
    }

    private fun refusal(vacancyId: Int) = if (responses.any { it.vacancyId == vacancyId }) ALREADY_RESPONDED else "no such vacancy"

    /** The v3 error answer (ApiV3ErrorWrapper in the v3 envelope), which the backend sends with a 400. */
    private fun v3Error(message: String) = JsonObject().apply {
        add("response", JsonObject().apply { add("error", JsonObject().apply { addProperty("http_code", "400"); addProperty("message", message) }) })
    }.toString()

    private fun list(request: JsonObject): String {
        val status = request.get("status")?.takeIf { it.isJsonPrimitive }?.asString
        val newOnly = request.get("has_new")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        val resumes = request.getAsJsonArray("resume_ids")?.map { it.asInt }.orEmpty()
        val found = responses.filter { (status == null || it.status == status) && (!newOnly || it.hasNew) && (resumes.isEmpty() || it.resumeId in resumes) }
        val offset = request.get("offset")?.asInt ?: 0
        val limit = request.get("limit")?.takeIf { it.isJsonPrimitive }?.asInt ?: found.size
        val rows = JsonArray()
        found.drop(offset).take(limit).forEach { r ->
            rows.add(JsonObject().apply {
                addProperty("id", r.id)
                addProperty("created_at", r.createdAt)
                addProperty("last_modified_at", r.lastModifiedAt)
                addProperty("status", r.status)
                addProperty("has_new", r.hasNew)
                addProperty("is_autoresponse", false)
                add("vacancy", JsonObject().apply {
                    addProperty("id", r.vacancyId)
                    addProperty("title", r.title)
                    addProperty("status", "published")
                    val company = StandInCatalogue.byId(r.vacancyId)?.company
                    add("company", JsonObject().apply { addProperty("id", company?.id); addProperty("name", r.company); addProperty("type", company?.type) })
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
                addProperty("resumeId", r.resumeId)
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
        const val EXPRESS = "/api/v3/express-resume"
        const val ALREADY_RESPONDED = "You have already responded to this vacancy"
        /** The express form's fields (its request's names) and the message each gets when it is empty. */
        val EXPRESS_REQUIRED = linkedMapOf("name" to "Enter your name", "surname" to "Enter your surname", "phone" to "Enter your phone",
            "email" to "Enter your e-mail", "birth_date" to "Enter your date of birth", "profession" to "Enter the position")
        private val CHAT = Regex("/api/v3/responses/(\\d+)/messages$")

        /** The time now as the service writes its dates: Moscow time, yyyy-MM-dd HH:mm:ss. */
        fun now(): String = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/Moscow"))
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    }
}
