package backend

import com.google.gson.JsonParser
import java.util.Collections

/**
 * Part of the stand-in backend (StandInBackend): deleting the account. v4 account_deletion_reasons.json lists
 * the reasons (ApiV4AccountDeletionReasonsResponse); v4 me/delete.json ({"request": {reason_id, comment}}),
 * sent with a signed-in user's token, deletes the account: the token is dropped from [tokens], so it signs in
 * no more (me.json no longer answers it), and is kept in [deleted]. An unknown reason, or a reason that needs a
 * comment sent without one, gets the service's error answer; a request without a live token is refused.
 */
class StandInDelete(private val tokens: MutableSet<String>) {

    /** Tokens of deleted accounts, with the reason and comment each was deleted with. */
    val deleted: MutableMap<String, Pair<Long, String>> = Collections.synchronizedMap(linkedMapOf())

    /** Body of [path] or null when it is not this part's; [headers] are the request's header values. */
    fun answer(path: String, body: String, headers: List<String>): String? = when {
        path.endsWith(REASONS) -> """{"response":{"deletion_reasons":[""" +
            REASON_NAMES.entries.joinToString(",") { (id, name) ->
                """{"id":$id,"name":"$name","is_needing_comment":${id == OTHER}}"""
            } + "]}}"
        path.endsWith(DELETE) -> delete(body, headers)
        else -> null
    }

    private fun delete(body: String, headers: List<String>): String {
        val token = headers.firstOrNull { it in tokens }
            ?: return """{"error":{"code":401,"message":"not signed in"}}"""
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val reason = request.get("reason_id")?.takeIf { !it.isJsonNull }?.asLong
        val comment = request.get("comment")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        if (reason !in REASON_NAMES) return error("request.reason_id", UNKNOWN_REASON)
        if (reason == OTHER && comment.isBlank()) return error("request.comment", EMPTY_COMMENT)
        tokens -= token
        deleted[token] = reason!! to comment
        return """{"response":{"is_succeed":true}}"""
    }

    private fun error(field: String, message: String) =
        """{"errors":[{"code":"VALIDATION_ERROR","field":"$field","is_system":false,"user_message":"$message","system_message":"$message"}],"error":{"code":400,"message":"$message"}}"""

    companion object {
        const val REASONS = "/v4/account_deletion_reasons.json"
        const val DELETE = "/v4/me/delete.json"
        const val OTHER = 4L
        val REASON_NAMES = linkedMapOf(1L to "Found a job", 2L to "Too many messages", 3L to "Not useful", OTHER to "Other")
        const val UNKNOWN_REASON = "Choose a reason"
        const val EMPTY_COMMENT = "Tell us the reason"
    }
}
