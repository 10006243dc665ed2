package backend

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): the user's job-search status. v4 applicant/statuses.json lists
 * the statuses (ApiV4UserStatusesResponse); v4 applicant/statuses/descriptions.json gives each status's
 * descriptions for the keys of the request's filter (ApiV4UserStatusesInfoResponse, rows of the known keys only);
 * v4 applicant/status/choice.json?status_id=N, sent with a signed-in user's token, sets that user's status, kept
 * in [chosen], and answers the status with its labels (what it does to autoresponse), as app.deleteuser.UserStatus.
 * v6 me.json answers a signed-in user (ApiV6User in a v5 envelope), the one its token names ([userId]), with the status chosen last (and its agreements
 * and the profile's fields, StandInProfile.meFields). An unknown status
 * gets the service's error answer; a request with a token that is not live is refused. A signed-out start's v6
 * me.json (no token: the app sends it without X-Token) gets a guest: a user of id 0 with no profile.
 */
class StandInUserStatuses(
    private val tokens: MutableSet<String>,
    private val agreements: (String) -> String = { "" },
    private val userId: () -> Int,
    private val profile: () -> String = { "" },
) {

    /** The status id each user token has chosen. */
    val chosen: MutableMap<String, Int> = ConcurrentHashMap()

    /** Body of [path] or null when it is not this part's; [query] is the URL's query, [headers] the X-Token values. */
    fun answer(path: String, query: String, body: String, headers: List<String>): String? = when {
        path.endsWith(STATUSES) -> """{"response":{"statuses":[${STATUSES_BY_ID.entries.joinToString(",") { status(it.key) }}]}}"""
        path.endsWith(DESCRIPTIONS) -> descriptions(body)
        path.endsWith(CHOICE) -> choice(query, headers)
        path.endsWith(ME_V6) -> headers.firstOrNull { it in tokens }?.let { token ->
            """{"response":{"id":${userId()}${profile()}${chosen[token]?.let { ""","status":${status(it)}""" } ?: ""}${agreements(token)}}}"""
        } ?: """{"response":{"id":0}}""".takeIf { headers.isEmpty() }
        else -> null
    }

    private fun descriptions(body: String): String {
        val keys = runCatching {
            JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("filter")
                .getAsJsonArray("keys").map { it.asString }
        }.getOrDefault(emptyList())
        val rows = if (APP_STATUSES in keys) STATUSES_BY_ID.entries.map { (id, status) ->
            """{"key":"$APP_STATUSES","status":${status(id)},"descriptions":["${status.third}"]}"""
        } else emptyList()
        return """{"response":{"rows":[${rows.joinToString(",")}]}}"""
    }

    private fun choice(query: String, headers: List<String>): String {
        val token = headers.firstOrNull { it in tokens }
            ?: return """{"error":{"code":401,"message":"not signed in"}}"""
        val id = query.split("&").firstOrNull { it.startsWith("status_id=") }?.substringAfter("=")?.toIntOrNull()
        val status = STATUSES_BY_ID[id]
            ?: return """{"errors":[{"code":"VALIDATION_ERROR","field":"status_id","is_system":false,"user_message":"$UNKNOWN_STATUS","system_message":"$UNKNOWN_STATUS"}],"error":{"code":400,"message":"$UNKNOWN_STATUS"}}"""
        chosen[token] = id!!
        val labels = LABELS[status.second].orEmpty().joinToString(",") { """{"name":"$it"}""" }
        return """{"id":$id,"name":"${status.second}","labels":[$labels]}"""
    }

    private fun status(id: Int): String {
        val (title, alias) = STATUSES_BY_ID.getValue(id)
        return """{"id":$id,"title":"$title","alias":"$alias"}"""
    }

    companion object {
        const val STATUSES = "/v4/applicant/statuses.json"
        const val DESCRIPTIONS = "/v4/applicant/statuses/descriptions.json"
        const val CHOICE = "/v4/applicant/status/choice.json"
        const val ME_V6 = "/v6/me.json"
        const val APP_STATUSES = "app_statuses"
        const val UNKNOWN_STATUS = "No such status"

        /** id to title, alias (the app's status codes) and description. */
        val STATUSES_BY_ID = linkedMapOf(
            1 to Triple("Actively looking", "actively_looking_job", "Employers see that you are looking for a job"),
            2 to Triple("Open to suggestions", "open_to_suggestions", "You will hear about suitable vacancies"),
            3 to Triple("Not looking", "not_looking_job", "Employers do not disturb you")
        )

        /** What choosing a status does to autoresponse. */
        val LABELS = mapOf("actively_looking_job" to listOf("autoresponse_on"), "not_looking_job" to listOf("autoresponse_off"))
    }
}
