package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the stand-in backend (StandInBackend): the signed-in user's resumes as the profile lists them. Answers
 * v3 GET resume (the list: resume 7 of me/resumes.json and each resume the user created through me/resume/create.json, v3
 * resume/create, the express form or imported ([own]; ids from 101, one count for all users), each published and with the
 * position its create and edit_parts last said), v3 GET resume/{id} (one of them in full, [full]), v3 resume/{id}/edit (its
 * fields as [full] serves them, kept), v3 resume/{id}/publish (a resume of the user is published), v3 resume/{id}/delete (a resume of the user goes from its lists), v3 GET resume/{id}/views-history
 * (who viewed a resume; reading it marks the views seen), v5 me/resumes/statistics.json (each resume's views,
 * responses and suitable vacancies, the query of the search for the latter being the resume's position) and v4
 * me/resume/republish.json (a resume of the user is saved anew, its modified date now; another id gets the service's
 * field error); null for any other request. The list gives each resume's salary (from its create or edit_parts) and
 * the date it was last saved or republished. [next] is the id the next created resume takes, [responds] the user's responses.
 */
class StandInResumes(private val next: () -> Int, private val responds: StandInResponses) {

    /** The ids of the resumes the user created or imported, in order (StandInBackend adds each). */
    val own: MutableList<Int> = java.util.concurrent.CopyOnWriteArrayList()

    /** One view of a resume: the company (0 for a viewer not signed in), its branch, day and time. */
    class View(val companyId: Int, val company: String, val branch: String, val date: String, val time: String)

    /** The views of each resume, by id; resume 7 has two (one by the catalogue's company 3), created ones none. */
    val views: Map<Int, List<View>> = mapOf(
        RESUME_ID to listOf(View(3, StandInCatalogue.COMPANIES.first { it.id == 3 }.name, "Head office", "2026-12-10", "09:15"), View(0, "", "", "2026-12-09", "18:40")),
    )

    /** Views not yet seen (the list read through views-history), by resume id. */
    private val newViews = ConcurrentHashMap(views.mapValues { it.value.size })

    /** The positions of created resumes, by id (an imported one, or one created without, has none until it is edited). */
    val positions: MutableMap<Int, String> = ConcurrentHashMap(mapOf(RESUME_ID to "Developer"))

    /** Whether each resume is published, by id: resume 7 is, a created one as its create and later edit_parts say (is_published). */
    val published: MutableMap<Int, Boolean> = ConcurrentHashMap(mapOf(RESUME_ID to true))

    /** The salary (ApiV4Salary's from) of each resume that has one, by id: a created one as its create and edit_parts say. */
    val salaries: MutableMap<Int, Int> = ConcurrentHashMap()

    /** When each resume was last saved or republished (Moscow time, yyyy-MM-dd HH:mm:ss, as the v3 list gives it), by id. */
    val modified: MutableMap<Int, String> = ConcurrentHashMap(mapOf(RESUME_ID to "2026-12-10 09:00:00"))

    /** The names, gender, contacts, birth date, region, job wishes, additional info and lists (v3 ApiV3CreateCvRequest's [KEPT] and [LISTS] fields) that a v3 create and its edits sent, by id. */
    private val sent: MutableMap<Int, JsonObject> = ConcurrentHashMap()

    /** The last id a list entry of a resume (a past job, an education, a language...) took (one count for all resumes). */
    private val jobIds = java.util.concurrent.atomic.AtomicLong()

    @Synchronized
    fun answer(method: String, path: String, body: String): String? {
        if (path.endsWith(CREATE_V3)) {
            // v3 create (ApiV3CreateCvRequest): an unpublished resume with its position (if it names one) and salary; StandInBackend gives its id
            val id = next()
            published[id] = false
            keepV3(id, JsonParser.parseString(body).asJsonObject)
            return null
        }
        EDIT_V3.find(path)?.takeIf { method == "POST" }?.let { match ->
            // v3 edit (ApiV3CreateCvRequest, or a removal's body): the fields it carries replace the kept ones
            val id = match.groupValues[1].toInt()
            if (id !in ids()) return """{"error":{"code":404,"message":"No such resume"}}"""
            keepV3(id, JsonParser.parseString(body).asJsonObject)
            return """{"response":{"isSaved":true,"error":false,"meta":{"id":$id}}}"""
        }
        DELETE_V3.find(path)?.takeIf { method == "POST" }?.let { match ->
            // v3 delete (a loose string map, as ApiV3BaseResponse<HashMap<String, String>>): the resume goes from the user's lists
            val id = match.groupValues[1].toInt()
            if (id !in ids()) return """{"error":{"code":404,"message":"No such resume"}}"""
            own -= id; positions -= id; published -= id
            return """{"response":{"resume_id":"$id"}}"""
        }
        if (path.endsWith(StandInBackend.CREATE_RESUME) && StandInBackend.createResumeErrors(body) == null) {
            val resume = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("resume")
            val id = next()
            positions[id] = resume.get("position").asString.trim()
            published[id] = resume.get("is_published")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
            keepSalary(id, resume)
            modified[id] = now()
            return null
        }
        if (path.endsWith(StandInBackend.EDIT_PARTS)) {
            val resume = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("resume")
            val id = resume.get("id")?.asInt
            resume.get("is_published")?.takeIf { it.isJsonPrimitive && id in ids() }?.let { published[id!!] = it.asBoolean }
            if (id in ids()) { keepSalary(id!!, resume); modified[id] = now() }
            resume.get("position")?.takeIf { it.isJsonPrimitive && id in ids() }?.let { positions[id!!] = it.asString.trim() }
            return null
        }
        return when {
            path.endsWith(REPUBLISH) -> republish(body)
            method == "POST" && PUBLISH.containsMatchIn(path) -> publish(PUBLISH.find(path)!!.groupValues[1].toInt())
            method == "GET" && path.endsWith("/api/v3/resume") -> v3ResumeList()
            path.endsWith(STATISTICS) -> statistics(body)
            else -> VIEWS.find(path)?.let { viewsHistory(it.groupValues[1].toInt()) }
        }
    }

    /** The ids of the user's resumes: 7 (the seeded user's, its position kept), then its created and imported ones in order. */
    fun ids(): List<Int> = listOf(RESUME_ID).filter { it in positions } + own

    /** The express form's resume [id] (its position, and its names, contacts and birth date kept as a v3 create's), published with its response. */
    fun express(id: Int, form: JsonObject) {
        positions[id] = form.get("profession").asString; published[id] = true; modified[id] = now()
        sent[id] = JsonObject().apply { EXPRESS.forEach { (from, to) -> form.get(from)?.takeIf { it.isJsonPrimitive }?.let { add(to, it) } } }
    }

    /**
     * The v3 resume list (ApiV3CvsListResponse, an object keyed by resume id, each an ApiV3CvInfo with its
     * ApiV3CvShort under "resume"), in the v3 envelope.
     */
    fun v3ResumeList(): String {
        val list = JsonObject()
        for (id in ids()) list.add(id.toString(), JsonObject().apply {
            val views = views[id].orEmpty().size
            addProperty("isDraft", false)
            addProperty("response", responses(id).size)
            addProperty("newResponsesCnt", responses(id).count { it.hasNew })
            addProperty("views", views)
            addProperty("newViews", newViews[id] ?: 0)
            addProperty("vacancies", vacancies(id))
            add("resume", JsonObject().apply {
                addProperty("id", id)
                add("region", com.google.gson.JsonNull.INSTANCE)
                addProperty("customPosition", positions[id])
                addProperty("isPublishStatus", published[id] == true)
                addProperty("salary", salaries[id])
                addProperty("modifiedDate", modified[id])
                addProperty("visibilityModeDescr", "visible to all")
            })
        })
        return JsonObject().apply { add("response", list) }.toString()
    }

    /** The position, salary (none for 0 or -1, as the job wishes editor reads it), [KEPT] and [LISTS] fields that a v3 create or edit ([resume]) carries, kept for resume [id]. */
    private fun keepV3(id: Int, resume: JsonObject) {
        resume.get("customPosition")?.takeIf { it.isJsonPrimitive }?.let { positions[id] = it.asString.trim() }
        resume.get("salary")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()?.let { if (it > 0) salaries[id] = it else salaries.remove(id) }
        val kept = sent.getOrPut(id) { JsonObject() }
        KEPT.forEach { f -> resume.get(f)?.takeIf { !it.isJsonNull }?.let { kept.add(f, if (f in FLAGS) flag(it) ?: return@forEach else it) } }
        // each list as sent, less the entries marked _delete; a new entry (no id, or 0) gets the next id; a skill's name becomes an ApiV3CvWorkSkill
        LISTS.forEach { f -> resume.get(f)?.takeIf { it.isJsonArray }?.let { list -> kept.add(f, JsonArray().apply {
            list.asJsonArray.forEach { e -> when {
                f == "workSkillList" -> add(if (e.isJsonObject) e else JsonObject().apply { add("name", e) })
                !e.isJsonObject -> add(e)
                e.asJsonObject.get("_delete")?.takeIf { it.isJsonPrimitive }?.asInt == 1 -> {}
                else -> add(e.asJsonObject.deepCopy().apply {
                    if ((get("id")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L) <= 0) addProperty("id", jobIds.incrementAndGet())
                    remove("_delete")
                })
            } }
        }) } }
        modified[id] = now()
    }

    /** A flag as ApiV3FullCv has it (an Int): the request's "1"/"0" or boolean; null for another value. */
    private fun flag(v: JsonElement): JsonPrimitive? = v.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { p ->
        if (p.isBoolean) JsonPrimitive(if (p.asBoolean) 1 else 0) else p.asString.toIntOrNull()?.let(::JsonPrimitive)
    }

    /** The salary a resume's create or edit_parts carries (its salary's from), kept for resume [id]. */
    private fun keepSalary(id: Int, resume: JsonObject) {
        resume.get("salary")?.takeIf { it.isJsonObject }?.asJsonObject?.get("from")?.takeIf { it.isJsonPrimitive }?.let { salaries[id] = it.asInt }
    }

    /** Now in Moscow time, as the service writes its dates. */
    private fun now(): String = StandInResponses.now()

    /** v4 me/resume/republish.json (ApiV4RepublishRequest, {"request": {id}}): a resume of the user gets a new modified date. */
    private fun republish(body: String): String {
        val id = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")?.get("id")?.takeIf { it.isJsonPrimitive }?.asInt
        if (id == null || id !in ids()) return StandInCatalogue.error("request.id", "No such resume")
        modified[id] = now()
        return """{"response":{"is_succeed":true}}"""
    }

    /** v3 resume/{id}/publish (ApiV3PublishCvResponse): a resume of the user is published, its modified date now. */
    private fun publish(id: Int): String {
        if (id !in ids()) return """{"error":{"code":404,"message":"No such resume"}}"""
        published[id] = true
        modified[id] = now()
        return """{"response":{"resume_id":$id,"lastPublishedTime":"${modified[id]}.000000"}}"""
    }

    /** New views of the user's resumes, not yet seen (v4 me/statistics.json's new_views_count). */
    fun newViews(): Int = ids().sumOf { newViews[it] ?: 0 }

    /**
     * v3 GET resume/{id} (ApiV3BaseResponse of ApiV3FullCv): a resume of the user with the profile's gender and names (or those its create or edits sent),
     * its position, salary and publication as kept (and the contacts, birth date, region, citizenship, specializations, schedules,
     * working regions, additional info, driver licence, lists (empty where it holds none), hidden flags and visibility mode that its v3 create
     * and edits sent, or the express form's names, contacts and birth date); null for another path, the service's error for another id.
     */
    fun full(method: String, path: String, profile: StandInProfile): String? {
        val id = FULL.find(path)?.groupValues?.get(1)?.toInt()?.takeIf { method == "GET" } ?: return null
        if (id !in ids()) return """{"error":{"code":404,"message":"No such resume"}}"""
        return JsonObject().apply { add("response", cv(id, profile)) }.toString()
    }

    /**
     * Resume [id] of the user in me/resumes.json (ApiV4Resume) as [full] serves it: its names, birth date, gender, contacts and
     * citizenship (the country by id); null fields where it holds none (StandInCreate adds its id, position and states).
     */
    fun v4(id: Int, profile: StandInProfile): JsonObject {
        val cv = cv(id, profile)
        fun text(f: String) = cv.get(f)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
        return JsonObject().apply {
            addProperty("first_name", text("name")); addProperty("last_name", text("surname")); addProperty("middle_name", text("secondName"))
            addProperty("full_name", listOfNotNull(text("name"), text("surname")).joinToString(" ").ifEmpty { null })
            addProperty("birth_at", text("birthDate")?.take(10))
            addProperty("gender", text("isMale")?.let { if (it == "1") "male" else "female" })
            addProperty("email", text("email"))
            // the phone in its international written form (+7 916 123-45-67), as the service writes it and the app's phone fields show it
            addProperty("phone", text("phone")?.let { p -> p.filter(Char::isDigit).takeIf { it.length == 11 }?.let { "+${it[0]} ${it.substring(1, 4)} ${it.substring(4, 7)}-${it.substring(7, 9)}-${it.substring(9)}" } ?: p })
            text("citizenshipId")?.let { c -> add("citizenship", JsonObject().apply { addProperty("country_id", c.toInt()); addProperty("has_permission", text("isPermission") == "1") }) }
        }
    }

    /** ApiV3FullCv of resume [id] (one of the user's), as [full] serves it. */
    private fun cv(id: Int, profile: StandInProfile): JsonObject = JsonObject().apply {
        addProperty("name", profile.name); addProperty("surname", profile.surname); addProperty("secondName", profile.secondName)
        addProperty("isMale", if (profile.isMale) 1 else 0)
        addProperty("customPosition", positions[id]); addProperty("salary", salaries[id])
        LISTS.forEach { add(it, JsonArray()) }
        sent[id]?.entrySet()?.forEach { (f, v) -> if (f != "birthDate") add(f, v) else if (v.isJsonPrimitive) addProperty(f, "${v.asString.take(10)} 00:00:00.000000") }
        add("meta", JsonObject().apply {
            addProperty("id", id); addProperty("isDraft", false); addProperty("isPublished", published[id] == true)
            addProperty("lastModifiedTime", modified[id]); add("fillErrors", JsonObject())
        })
    }

    /** ApiV3BaseResponseViews: the views of resume [id] (ApiV3CvView); they are seen from now on. */
    private fun viewsHistory(id: Int): String {
        val rows = JsonArray()
        views[id].orEmpty().forEach { v -> rows.add(JsonObject().apply {
            addProperty("id", v.companyId); addProperty("name", v.company); addProperty("date", v.date); addProperty("time", v.time)
            add("offerBranchList", JsonArray().apply { if (v.branch.isNotEmpty()) add(JsonObject().apply { addProperty("id", 1); addProperty("name", v.branch) }) })
        }) }
        newViews[id] = 0
        return JsonObject().apply { add("response", JsonObject().apply { add("data", rows) }) }.toString()
    }

    /** ApiV5ResumeStatisticsResponse for a body ({"request": {resume_ids}}): the user's resumes among the ids. */
    private fun statistics(body: String): String {
        val asked = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonArray("resume_ids").map { it.asInt }
        val rows = JsonArray()
        asked.filter { it in ids() }.forEach { id -> rows.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("cnt_views", views[id].orEmpty().size); addProperty("cnt_views_new", newViews[id] ?: 0)
            addProperty("cnt_responses", responses(id).size); addProperty("cnt_responses_new", responses(id).count { it.hasNew })
            addProperty("cnt_vacancies", vacancies(id)); addProperty("cnt_vacancies_new", 0)
            addProperty("query", positions[id])
            location(id)?.let { add("location", it) }
        }) }
        return JsonObject().apply { add("response", JsonObject().apply { add("resume_statistics", rows) }) }.toString()
    }

    private fun responses(id: Int) = responds.responses.filter { it.resumeId == id }

    /** The resume's region as a search location (ApiV4Location): resume 7's, Moscow (region 3, as me/resumes.json has it); none for the others. */
    private fun location(id: Int): JsonObject? = if (id != RESUME_ID) null else JsonObject().apply { addProperty("region_id", 3); addProperty("name", "Moscow") }

    /** The vacancies the search finds for the resume's position in its region (none without a position). */
    private fun vacancies(id: Int): Int = positions[id]?.let { query ->
        JsonParser.parseString(StandInBackend.search(JsonObject().apply { add("request", JsonObject().apply {
            addProperty("query", query); addProperty("limit", 1); location(id)?.let { add("location", it) } }) }.toString()))
            .asJsonObject.getAsJsonObject("response").get("total").asInt
    } ?: 0

    companion object {
        const val RESUME_ID = 7
        const val STATISTICS = "/v5/me/resumes/statistics.json"
        const val REPUBLISH = "/v4/me/resume/republish.json"
        const val CREATE_V3 = "/api/v3/resume/create"
        private val PUBLISH = Regex("/api/v3/resume/(\\d+)/publish$")
        private val VIEWS = Regex("/api/v3/resume/(\\d+)/views-history$")
        private val FULL = Regex("/api/v3/resume/(\\d+)$")
        private val EDIT_V3 = Regex("/api/v3/resume/(\\d+)/edit$")
        private val DELETE_V3 = Regex("/api/v3/resume/(\\d+)/delete$")
        /** The v3 create's and edit's fields that v3 resume/{id} gives back as sent. */
        private val KEPT = listOf("name", "surname", "secondName", "email", "phone", "birthDate", "regionId", "specializationIds", "operatingScheduleIds", "workingRegionIds",
            "isMale", "citizenshipId", "isPermission", "isHiddenSurname", "isHiddenBirthdate", "isHiddenPersonal", "isHiddenProfessional", "visibilityMode",
            "additionalInfo", "isAuto", "isBusinessTrip", "coveringLetter", "offerExperienceYearCount", "offerEducationId", "metroIds")
        /** The v3 create's and edit's lists that v3 resume/{id} gives back as sent (entries with ids, ApiV3FullCv's shapes), empty where none was sent. */
        private val LISTS = listOf("experienceList", "educationList", "languageList", "certificateList", "portfolioList", "workSkillList", "drivingCategoryList")
        /** The [KEPT] fields that ApiV3FullCv has as Int flags (the request sends strings or a boolean). */
        private val FLAGS = setOf("isMale", "isPermission", "isAuto", "isBusinessTrip", "isHiddenSurname", "isHiddenBirthdate", "isHiddenPersonal", "isHiddenProfessional")
        /** The express form's fields (v3 express-resume) kept as a v3 create's. */
        private val EXPRESS = mapOf("name" to "name", "surname" to "surname", "phone" to "phone", "email" to "email", "birth_date" to "birthDate")
    }
}
