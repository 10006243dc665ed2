package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): the signed-in user's profile and mailing groups as the stand-in backend
 * keeps them. The app reads them (v3 profile/{id}, v4 me/mailouts/groups.json) and its edits change
 * them (POST v3 profile/{id}, v4 me/mailouts/groups/action.json), so a later read returns what was saved.
 */
class StandInProfile {

    /** One mailing group; type 3 are the push notifications. */
    class Group(val id: Int, val name: String, val type: Int, var subscribed: Boolean)

    var name = "Ivan"
    var surname = "Petrov"
    var secondName = "Sergeevich"
    var email = "ivan.petrov@example.org"
    var isMale = true
    /** yyyy-MM-dd, as the edit sends it; none at first. */
    var birthDate: String? = null
    val groups = listOf(Group(1, "New vacancies", 3, true), Group(2, "Employer replies", 3, false), Group(3, "Weekly digest", 1, true))

    /** The body for [path], or null when the path is not the profile's. */
    fun answer(method: String, path: String, body: String): String? {
        val userId = Regex(".*/api/v3/profile/(\\d+)").matchEntire(path)?.groupValues?.get(1)?.toInt()
        return when {
            userId != null -> { if (method == "POST") edit(body); profile(userId) }
            path.endsWith("/v4/me/mailouts/groups.json") -> groups()
            path.endsWith("/v4/me/mailouts/groups/action.json") -> { subscribe(body); groups() }
            else -> null
        }
    }

    /** ApiV3EditProfileSettingsRequest: the fields it carries replace the stored ones. */
    private fun edit(body: String) = synchronized(this) {
        val request = JsonParser.parseString(body).asJsonObject
        request.get("name")?.asString?.let { name = it }
        request.get("lastName")?.asString?.let { surname = it }
        request.get("secondName")?.asString?.let { secondName = it }
        request.get("email")?.asString?.let { email = it }
        request.get("gender")?.asInt?.let { isMale = it == 1 }
        request.get("birthDate")?.takeIf { !it.isJsonNull }?.asString?.let { birthDate = it }
    }

    /** ApiV4SolririaGroupsSaveRequest: each listed group takes its is_subscribed. */
    private fun subscribe(body: String) = synchronized(this) {
        JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonArray("groups").forEach { state ->
            val group = groups.firstOrNull { it.id == state.asJsonObject.get("id").asInt }
            group?.subscribed = state.asJsonObject.get("is_subscribed").asBoolean
        }
    }

    /** ApiV3Profile in the v3 envelope. */
    private fun profile(userId: Int): String = synchronized(this) {
        val profile = JsonObject().apply {
            addProperty("id", userId)
            addProperty("name", name)
            addProperty("surname", surname)
            addProperty("secondName", secondName)
            addProperty("isMale", isMale)
            // ApiV3Date: the v3 date format with its time zone
            birthDate?.let { add("birthDate", JsonObject().apply { addProperty("date", "$it 00:00:00.000000"); addProperty("timezone", "Europe/Moscow"); addProperty("timezone_type", 3) }) }
            add("emailList", JsonArray().apply { add(JsonObject().apply { addProperty("email", email); addProperty("isMain", true) }) })
        }
        JsonObject().apply { add("response", profile) }.toString()
    }

    /** The profile's fields of v6 me.json (ApiV6User): surname, email (confirmed), gender and the birth date when set. */
    fun meFields(): String = synchronized(this) {
        ""","last_name":"$surname","email":{"value":"$email","is_confirmed":true},"gender":"${if (isMale) "male" else "female"}"""" +
            (birthDate?.let { ""","birth_at":"$it 00:00:00"""" } ?: "")
    }

    /** ApiV4MailoutsGroupsResponse: every group with its state. */
    private fun groups(): String = synchronized(this) {
        val rows = JsonArray()
        groups.forEach { group ->
            rows.add(JsonObject().apply {
                addProperty("id", group.id); addProperty("name", group.name); addProperty("type", group.type)
                addProperty("is_subscribed", group.subscribed); addProperty("transport_type_id", 3)
            })
        }
        JsonObject().apply { add("response", JsonObject().apply { add("rows", rows); addProperty("total", groups.size) }) }.toString()
    }
}
