package backend

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): the offer branches. v4 offer_branches.json lists the branches
 * tree (ApiV4GetResumeOfferBranchesResponse "rows": id, name, children); v4 me/resume/offer_branches/set.json
 * keeps the branches sent for a resume of the user ([saved]) and answers ApiV4ResumeSaveOfferBranchesResponse.
 * An unknown resume, no branches or a branch not in the tree gets the service's field error; null for any other
 * request.
 */
class StandInOfferBranches(private val resumeIds: () -> List<Int>) {

    /** The branches saved for each resume, as the ids sent. */
    val saved: MutableMap<Int, List<Int>> = ConcurrentHashMap()

    fun answer(path: String, body: String): String? = when {
        path.endsWith(LIST) -> """{"response":{"rows":[${TREE.joinToString(",") { (id, name, children) ->
            """{"id":$id,"name":"$name","children":[${children.joinToString(",") { (cid, cname) -> """{"id":$cid,"name":"$cname"}""" }}]}"""
        }}]}}"""
        path.endsWith(SET) -> set(body)
        else -> null
    }

    private fun set(body: String): String {
        val request = runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonObject("request") }.getOrNull()
            ?: return error("request", "no request")
        val resumeId = request.get("resume_id")?.asInt
        if (resumeId == null || resumeId !in resumeIds()) return error("resume_id", "unknown resume")
        val ids = request.getAsJsonArray("offer_branches")?.map { it.asJsonObject.get("id").asInt }.orEmpty()
        val known = TREE.flatMap { it.third }.map { it.first }
        if (ids.isEmpty() || ids.any { it !in known }) return error("offer_branches", "choose offer branches from the list")
        saved[resumeId] = ids
        return """{"response":{"is_succeed":true}}"""
    }

    private fun error(field: String, message: String) =
        """{"errors":[{"code":"VALIDATION_ERROR","field":"$field","is_system":false,"user_message":"$message","system_message":"$message"}],"error":{"code":400,"message":"$message"}}"""

    companion object {
        const val LIST = "/v4/offer_branches.json"
        const val SET = "/v4/me/resume/offer_branches/set.json"

        /** Industries (id, name) with their branches (id, name). */
        val TREE = listOf(
            Triple(1, "Retail", listOf(11 to "Groceries", 12 to "Clothes")),
            Triple(2, "Logistics", listOf(21 to "Warehouse", 22 to "Delivery")),
        )
    }
}
