package backend

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): the professional areas. v4 professional_areas.json lists the
 * areas tree (ApiV4GetProfessionalAreasResponse: id, name and tree code, a code's depth by its dots: sectors,
 * their industries, the industries' specializations), one page by limit and offset; v4
 * me/resume/professional_areas/set.json keeps the areas sent for a resume of the user ([saved]) and answers
 * ApiV4ResumeSaveProfessionalAreasResponse. An unknown resume, no areas or an area not in the list gets the
 * service's field error; null for any other request.
 */
class StandInProfessionalAreas(private val resumeIds: () -> List<Int>) {

    /** The areas saved for each resume, as the ids sent. */
    val saved: MutableMap<Int, List<Int>> = ConcurrentHashMap()

    fun answer(path: String, body: String): String? = when {
        path.endsWith(LIST) -> list(body)
        path.endsWith(SET) -> set(body)
        else -> null
    }

    private fun list(body: String): String {
        val request = runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonObject("request") }.getOrNull()
        val limit = request?.get("limit")?.asInt ?: AREAS.size
        val offset = request?.get("offset")?.asInt ?: 0
        if (limit <= 0 || offset < 0) return error("limit", "wrong limit or offset")
        val page = AREAS.drop(offset).take(limit)
        return """{"response":{"professional_areas":[${page.joinToString(",") { (id, name, tree) -> """{"id":$id,"name":"$name","tree":"$tree"}""" }}]}}"""
    }

    private fun set(body: String): String {
        val request = runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonObject("request") }.getOrNull()
            ?: return error("request", "no request")
        val resumeId = request.get("resume_id")?.asInt
        if (resumeId == null || resumeId !in resumeIds()) return error("resume_id", "unknown resume")
        val ids = request.getAsJsonArray("professional_areas")?.map { it.asJsonObject.get("id").asInt }.orEmpty()
        if (ids.isEmpty() || ids.any { id -> AREAS.none { it.first == id } }) return error("professional_areas", "choose professional areas from the list")
        saved[resumeId] = ids
        return """{"response":{"is_succeed":true}}"""
    }

    private fun error(field: String, message: String) =
        """{"errors":[{"code":"VALIDATION_ERROR","field":"$field","is_system":false,"user_message":"$message","system_message":"$message"}],"error":{"code":400,"message":"$message"}}"""

    companion object {
        const val LIST = "/v4/professional_areas.json"
        const val SET = "/v4/me/resume/professional_areas/set.json"

        /** id, name, tree code. */
        val AREAS = listOf(
            Triple(1, "Information technology", "1"),
            Triple(11, "Development", "1.1"),
            Triple(111, "Android developer", "1.1.1"),
            Triple(112, "Backend developer", "1.1.2"),
            Triple(12, "Testing", "1.2"),
            Triple(121, "QA engineer", "1.2.1"),
            Triple(2, "Sales", "2"),
            Triple(21, "Retail", "2.1"),
            Triple(211, "Shop assistant", "2.1.1"),
        )
    }
}
