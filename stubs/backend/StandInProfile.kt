package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): the signed-in user's profile and mailing groups as the stand-in backend
 * keeps them. The app reads them (v3 profile/{id}, v6 me.json through [meFields], v4 me/mailouts/groups.json) and its
 * edits change them (POST v3 profile/{id}, v6 and v4 me/profile/edit.json, v4 me/profile/{education|experience|certificate|
 * language} create, edit and delete, v4 me/mailouts/groups/action.json), so a later read returns what was saved.
 */
class StandInProfile {

    /** One mailing group; type 3 are the push notifications. */
    class Group(val id: Int, val name: String, val type: Int, var subscribed: Boolean)

    var name = "Ivan"
    var surname = "Petrov"
    var secondName = "Sergeevich"
    var email = "ivan.petrov@example.org"
    /** The user's phone (the v3 profile's phone list): the seeded user's is the login of the stand-in's account, a new user's the phone it signed up with. */
    var phone: String? = StandInAccount.EXISTING_PHONE
    var isMale = true
    /** yyyy-MM-dd, as the edit sends it; none at first. */
    var birthDate: String? = null
    val groups = listOf(Group(1, "New vacancies", 3, true), Group(2, "Employer replies", 3, false), Group(3, "Weekly digest", 1, true))

    /** The profile's entries by the kind the v4 paths name, as v6 me.json lists them (ApiV4Education, ApiV4ResumeExperience, ApiV4Certificate, ApiV4ProfileLanguage). */
    val entries: Map<String, MutableList<JsonObject>> = mapOf("education" to mutableListOf(), "experience" to mutableListOf(), "certificate" to mutableListOf(), "language" to mutableListOf())
    private var lastEntryId = 0
    /** The other fields of the v6 edit, as ApiV6User has them (citizenship, education_level, native_language, region …). */
    val fields = JsonObject()

    /** The body for [path], or null when the path is not the profile's. */
    fun answer(method: String, path: String, body: String): String? {
        val userId = Regex(".*/api/v3/profile/(\\d+)").matchEntire(path)?.groupValues?.get(1)?.toInt()
        return when {
            userId != null -> { if (method == "POST") edit(body); profile(userId) }
            path.endsWith("/v6/me/profile/edit.json") || path.endsWith("/v4/me/profile/edit.json") -> editV6(body)
            ENTRY.find(path) != null -> ENTRY.find(path)!!.destructured.let { (kind, action) -> entry(kind, action, body) }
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
        request.get("phone")?.takeIf { !it.isJsonNull }?.asString?.let { phone = it }
        request.get("gender")?.asInt?.let { isMale = it == 1 }
        request.get("birthDate")?.takeIf { !it.isJsonNull }?.asString?.let { birthDate = it }
    }

    /**
     * v6 me/profile/edit.json (ApiV6EditProfileRequest in {"request": …}): the fields it carries replace the kept ones,
     * a region by the catalogue's (an unknown one is a field error); ApiV4EditProfileResponse.
     */
    @Synchronized
    private fun editV6(body: String): String {
        val edit = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("profile")
        fun text(name: String) = edit.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        val regionId = edit.get("region_id")?.takeIf { it.isJsonPrimitive }?.asInt
        val region = regionId?.let { id -> StandInCatalogue.REGIONS.firstOrNull { it.id == id } ?: return StandInCatalogue.error("request.profile.region_id", "No such region") }
        text("name")?.let { name = it }
        text("last_name")?.let { surname = it }
        text("middle_name")?.let { secondName = it }
        text("email")?.let { email = it }
        text("gender")?.let { isMale = it == "male" }
        text("birth_at")?.let { birthDate = it.take(10) }
        text("phone")?.let { phone -> fields.add("phones", JsonArray().apply { add(JsonObject().apply { addProperty("number_international", phone); addProperty("is_confirmed", false) }) }) }
        listOf("citizenship", "education_level", "native_language", "is_married", "has_children").forEach { key -> edit.get(key)?.takeIf { !it.isJsonNull }?.let { fields.add(key, it) } }
        region?.let { r -> fields.add("region", JsonObject().apply {
            addProperty("id", r.id); addProperty("name", r.name); addProperty("has_subway", r.hasSubway)
            add("geopoint", JsonObject().apply { addProperty("latitude", r.latitude); addProperty("longitude", r.longitude) })
        }) }
        return edited()
    }

    /**
     * v4 me/profile/{kind}/{action}.json ({"request": {kind: …}}): create keeps the entry under a new id, edit replaces
     * the one of its id, delete removes it (an id the profile has not is a field error); a certificate's link (its
     * document, when http(s)) is kept as its external link, another document (the file sent: its address, or its content
     * as a data URL) as its document; a language's language and level take their names from the dictionaries of
     * v4 languages.json and language_levels.json (an unknown one is a field error). ApiV4EditProfileResponse with the
     * profile's entries.
     */
    @Synchronized
    private fun entry(kind: String, action: String, body: String): String {
        val sent = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject(kind).deepCopy()
        val list = entries.getValue(kind)
        val at = list.indexOfFirst { it.get("id") == sent.get("id") }
        if (action != "create" && at < 0) return StandInCatalogue.error("request.$kind.id", "No such $kind")
        if (kind == "certificate") sent.remove("document")?.takeIf { it.isJsonPrimitive }?.asString?.let { document ->
            if (document.startsWith("http")) sent.add("external_link", JsonObject().apply { addProperty("original_link", document) })
            else sent.add("document", JsonObject().apply { addProperty("url_original", if (':' in document) document else "data:;base64,$document") })
        }
        if (kind == "language" && action != "delete") for ((key, names) in listOf("language" to "languages", "level" to "language_levels")) {
            val id = sent.getAsJsonObject(key)?.get("id") ?: continue
            val known = JsonParser.parseString(StandInBackend.ANSWERS.getValue("/v4/$names.json")).asJsonObject.getAsJsonObject("response")
                .getAsJsonArray(names).firstOrNull { it.asJsonObject.get("id") == id }
            sent.add(key, known ?: return StandInCatalogue.error("request.language.$key.id", "No such $key"))
        }
        when (action) {
            "create" -> list += sent.apply { addProperty("id", ++lastEntryId) }
            "edit" -> list[at] = sent
            else -> list.removeAt(at)
        }
        return edited()
    }

    /** ApiV4EditProfileResponse: succeeded, with the profile's entries (its "person"). */
    private fun edited(): String = JsonObject().apply { add("response", JsonObject().apply {
        addProperty("is_succeed", true); add("person", JsonObject().apply { lists().forEach { (key, list) -> add(key, list) } })
    }) }.toString()

    /** The entries as the v6 user's lists (educations, experiences, certificates). */
    private fun lists() = entries.map { (kind, list) -> "${kind}s" to JsonArray().apply { list.forEach { add(it.deepCopy()) } } }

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
            if (email.isNotEmpty()) add("emailList", JsonArray().apply { add(JsonObject().apply { addProperty("email", email); addProperty("isMain", true) }) })
            phone?.let { add("phoneList", JsonArray().apply { add(JsonObject().apply { addProperty("fullNumber", it) }) }) }
        }
        JsonObject().apply { add("response", profile) }.toString()
    }

    /**
     * The profile's fields of v6 me.json (ApiV6User): the names, email (confirmed), gender, the birth date when set, the
     * other fields of the v6 edit and the entries.
     */
    fun meFields(): String = synchronized(this) {
        val user = JsonObject().apply {
            addProperty("first_name", name); addProperty("middle_name", secondName); addProperty("last_name", surname)
            add("email", JsonObject().apply { addProperty("value", email); addProperty("is_confirmed", true) })
            addProperty("gender", if (isMale) "male" else "female")
            birthDate?.let { addProperty("birth_at", "$it 00:00:00") }
            fields.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) }
            lists().forEach { (key, list) -> add(key, list) }
        }
        "," + user.toString().removePrefix("{").removeSuffix("}")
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

    private companion object {
        val ENTRY = Regex("/v4/me/profile/(education|experience|certificate|language)/(create|edit|delete)\\.json$")
    }
}
