package backend

import com.google.gson.JsonObject

/**
 * Part of the stand-in backend (StandInBackend): the signed-in user's resumes as the v3 resume list serves them
 * (GET v3 resume, which the card's respond and the respond-with-resume screen load); null for any other request.
 */
class StandInResumes {

    class Resume(val id: Int, val position: String, val salary: Int, val published: Boolean)

    /** The user's resume 7, as me/resumes.json (v4) has it. */
    val resumes: MutableList<Resume> = java.util.concurrent.CopyOnWriteArrayList(listOf(Resume(StandInResponses.RESUME_ID, "Developer", 80_000, true)))

    fun answer(method: String, path: String): String? =
        if (method == "GET" && path.endsWith("/api/v3/resume")) v3ResumeList() else null

    /**
     * ApiV3CvsListResponse in the v3 envelope: an object keyed by resume id, each an ApiV3CvInfo (counters and
     * its ApiV3CvShort under "resume", whose region the app's deserializer reads and drops).
     */
    fun v3ResumeList(): String {
        val byId = JsonObject()
        resumes.forEach { r ->
            byId.add(r.id.toString(), JsonObject().apply {
                addProperty("isDraft", false); addProperty("response", 0); addProperty("vacancies", 0); addProperty("views", 0)
                add("resume", JsonObject().apply {
                    addProperty("id", r.id); addProperty("customPosition", r.position); addProperty("salary", r.salary)
                    addProperty("isPublishStatus", r.published); add("region", com.google.gson.JsonNull.INSTANCE)
                })
            })
        }
        return JsonObject().apply { add("response", byId) }.toString()
    }
}
