package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): the v4 resume list (me/resumes.json,
 * ApiV4ResumeListResponse) with the resumes the user creates. Resume 7 is the stand-in's own (its
 * ANSWERS entry); each resume created through me/resume/create.json follows, ids from 101, with the
 * position it was created with (as StandInResumes keeps it); each is_published as StandInResumes keeps it; the request's
 * resume_ids, when given, pick the ones answered. [created] is the number of resumes created so far, [positions] their
 * positions by id, [published] their published states.
 */
class StandInCreate(private val created: () -> Int, private val positions: Map<Int, String>, private val published: Map<Int, Boolean>) {

    /** The body for [path], or null when the path is not this part's. */
    fun answer(path: String, body: String): String? = if (path.endsWith(RESUMES)) resumes(body) else null

    private fun resumes(body: String): String {
        val asked = runCatching {
            JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonArray("resume_ids")?.map { it.asInt }
        }.getOrNull()
        val all = JsonParser.parseString(StandInBackend.ANSWERS.getValue(RESUMES)).asJsonObject
        val list = JsonArray()
        all.getAsJsonObject("response").getAsJsonArray("resumes").forEach { list.add(it) }
        for (id in 101..100 + created()) list.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("position", positions[id].orEmpty())
        })
        list.forEach { it.asJsonObject.addProperty("is_published", published[it.asJsonObject.get("id").asInt] == true) }
        val shown = JsonArray()
        list.filter { asked == null || it.asJsonObject.get("id").asInt in asked }.forEach { shown.add(it) }
        return JsonObject().apply { add("response", JsonObject().apply { add("resumes", shown) }) }.toString()
    }

    private companion object {
        const val RESUMES = "/v4/me/resumes.json"
    }
}
