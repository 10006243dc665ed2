package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): the v4 resume list (me/resumes.json,
 * ApiV4ResumeListResponse) from the resumes it holds. Resume 7 is the stand-in's own (its ANSWERS entry as the
 * start); the user's resumes ([ids], StandInResumes) are listed, each created through me/resume/create.json as its create
 * sent it (one created otherwise, by v3 create and edits, the express form or an import, with the position StandInResumes
 * keeps and what else it holds, [details]: its names, birth date, gender, contacts and citizenship as v3 resume/{id}
 * serves them); a me/resume/edit_parts.json on a held resume
 * replaces the fields it sends; each is_published as StandInResumes keeps it, and is_enabled_autoresponse as
 * StandInAutoresponses keeps the turn-ons (autocreate.json), a salary with its currency sign; the request's resume_ids, when given, pick the ones answered.
 * [next] is the id the next created resume takes, [positions] the user's positions by id, [published] their published
 * states, [autoresponses] the ids of those with autoresponse on.
 */
class StandInCreate(
    private val next: () -> Int, private val ids: () -> List<Int>, private val positions: () -> Map<Int, String>,
    private val published: () -> Map<Int, Boolean>, private val details: (Int) -> JsonObject, private val autoresponses: () -> Set<Int>,
) {

    /** The resumes as last sent (ApiV4Resume), by id. */
    private val held: MutableMap<Int, JsonObject> = java.util.concurrent.ConcurrentHashMap(mapOf(StandInResumes.RESUME_ID to
        JsonParser.parseString(StandInBackend.ANSWERS.getValue(RESUMES)).asJsonObject.getAsJsonObject("response").getAsJsonArray("resumes")[0].asJsonObject))

    /** The fields that me/resume/edit_parts.json sent for a resume created otherwise (by v3 create, the express form …), by id. */
    private val edited: MutableMap<Int, JsonObject> = java.util.concurrent.ConcurrentHashMap()

    /** The body for [path], or null when the path is not this part's (a create or an edit is kept, then answered further on). */
    @Synchronized
    fun answer(path: String, body: String): String? {
        if (path.endsWith(StandInBackend.CREATE_RESUME) && StandInBackend.createResumeErrors(body) == null)
            // (a create sends its certificates' and portfolios' documents as links, which the list gives as images: those are left out)
            held[next()] = sent(body).deepCopy().apply { addProperty("id", next()); remove("certificates"); remove("portfolios") }
        if (path.endsWith(StandInBackend.EDIT_PARTS)) sent(body).let { edit ->
            // (one created otherwise keeps the fields an edit sends over what [details] gives: [edited])
            edit.get("id")?.takeIf { it.isJsonPrimitive }?.asInt?.let { id -> held[id] ?: id.takeIf { it in ids() }?.let { edited.getOrPut(it) { JsonObject() } } }?.let { resume ->
                edit.entrySet().filter { !it.value.isJsonNull }.forEach { resume.add(it.key, it.value) }
            }
        }
        return if (path.endsWith(RESUMES)) resumes(body) else null
    }

    /** The resume of a create or edit body ({"request": {resume}}). */
    private fun sent(body: String): JsonObject = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("resume")

    private fun resumes(body: String): String {
        val asked = runCatching {
            JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonArray("resume_ids")?.map { it.asInt }
        }.getOrNull()
        val list = JsonArray()
        for (id in ids()) list.add(held[id]?.deepCopy() ?: details(id).apply {
            addProperty("id", id)
            addProperty("position", positions()[id].orEmpty())
            edited[id]?.entrySet()?.forEach { add(it.key, it.value) }
        })
        list.forEach { val id = it.asJsonObject.get("id").asInt
            it.asJsonObject.addProperty("is_published", published()[id] == true)
            it.asJsonObject.addProperty("is_enabled_autoresponse", id in autoresponses())
            // a resume's salary in roubles, with its sign as a vacancy's has it (StandInCatalogue)
            it.asJsonObject.get("salary")?.takeIf { s -> s.isJsonObject }?.asJsonObject?.addProperty("currency_sign", "₽") }
        val shown = JsonArray()
        list.filter { asked == null || it.asJsonObject.get("id").asInt in asked }.forEach { shown.add(it) }
        return JsonObject().apply { add("response", JsonObject().apply { add("resumes", shown) }) }.toString()
    }

    private companion object {
        const val RESUMES = "/v4/me/resumes.json"
    }
}
