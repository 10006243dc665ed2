package backend

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): the user's agreements (mailings, data transfer). v4
 * me/agreements.json ({"request": {is_agree_mailouts, is_agree_transfer_data_to_sberbank}}), sent with a
 * signed-in user's token, keeps the flags it carries in [agreed] and answers ApiV4AgreementsResponse; v6 me.json
 * (StandInUserStatuses) reports them through [flags], false until the user agrees. A request that carries neither
 * flag gets the service's error answer; a request without a live token is refused.
 */
class StandInAgreements(private val tokens: MutableSet<String>) {

    /** Each user token's agreements: mailings to data transfer. */
    val agreed: MutableMap<String, Pair<Boolean, Boolean>> = ConcurrentHashMap()

    /** Body of [path] or null when it is not this part's; [headers] are the request's header values. */
    fun answer(path: String, body: String, headers: List<String>): String? {
        if (!path.endsWith(AGREEMENTS)) return null
        val token = headers.firstOrNull { it in tokens }
            ?: return """{"error":{"code":401,"message":"not signed in"}}"""
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val mailouts = request?.get("is_agree_mailouts")?.takeIf { !it.isJsonNull }?.asBoolean
        val transfer = request?.get("is_agree_transfer_data_to_sberbank")?.takeIf { !it.isJsonNull }?.asBoolean
        if (mailouts == null && transfer == null) return """{"error":{"code":400,"message":"$NO_AGREEMENTS"}}"""
        val (oldMailouts, oldTransfer) = agreed[token] ?: (false to false)
        agreed[token] = (mailouts ?: oldMailouts) to (transfer ?: oldTransfer)
        return """{"success":true}"""
    }

    /** The ApiV6User fields of [token]'s agreements, each led by a comma. */
    fun flags(token: String): String = (agreed[token] ?: (false to false)).let { (mailouts, transfer) ->
        ""","is_agree_mailouts":$mailouts,"is_agree_transfer_data_to_sberbank":$transfer"""
    }

    companion object {
        const val AGREEMENTS = "/v4/me/agreements.json"
        const val NO_AGREEMENTS = "is_agree_mailouts or is_agree_transfer_data_to_sberbank is required"
    }
}
