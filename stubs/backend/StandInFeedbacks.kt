package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Part of the stand-in backend (StandInBackend): the companies' feedbacks, a few seeded (Fresh Market's) and each
 * one the feedback wizard sends (v4 company/feedback/create.json). The company's rating and count (counters.json,
 * company/feedbacks/rating.json) and its feedback list (company/feedbacks.json, by offset and limit) come from them;
 * the rating categories (company/feedbacks/rating_categories.json) are those a feedback rates.
 */
class StandInFeedbacks {

    class Feedback(
        val id: Int, val companyId: Int, val professionId: Int, val workStatus: String, val ratings: Map<Int, Int>,
        val positive: String?, val negative: String?, val main: String?, val createdAt: String,
    ) {
        val commonRating: Float get() = ratings.values.average().toFloat()
    }

    /** The feedbacks held, newest last. */
    val feedbacks: MutableList<Feedback> = CopyOnWriteArrayList(listOf(
        Feedback(1, 6, professionId("Sales assistant"), "worked", mapOf(1 to 4, 2 to 5), "Friendly colleagues", "Busy weekends", null, "2026-03-02T10:00:00"),
        Feedback(2, 6, professionId("Cook"), "working", mapOf(1 to 3, 2 to 4), "A modern kitchen", "Hot in summer", null, "2026-05-14T09:30:00"),
    ))

    fun answer(path: String, body: String): String? {
        val request = { JsonParser.parseString(body).asJsonObject.getAsJsonObject("request") }
        return when {
            path.endsWith(StandInBackend.FEEDBACK_CREATE) -> create(request())
            path.endsWith(LIST) -> list(request())
            path.endsWith(RATING) -> rating(request().get("company_id").asInt)
            path.endsWith(CATEGORIES) -> """{"response":{"total":${CATEGORY_NAMES.size},"rows":${JsonArray().apply { CATEGORY_NAMES.keys.forEach { add(category(it)) } }}}}"""
            else -> null
        }
    }

    /** The company's common rating (the mean of its feedbacks', one decimal) and feedback count, as counters.json's fields. */
    fun ratingFields(companyId: Int): String {
        val held = feedbacks.filter { it.companyId == companyId }
        val rating = if (held.isEmpty()) 0f else Math.round(held.map { it.commonRating }.average() * 10) / 10f
        return """"common_rating":$rating,"feedbacks_count":${held.size}"""
    }

    /**
     * A feedback (ApiV4CreateFeedbackRequest): a company, a profession and a rating of every category are required
     * (else a v4 error); it is kept, and the answer is the feedback's company.
     */
    private fun create(request: JsonObject): String {
        val ratings = request.getAsJsonArray("ratings")?.associate { it.asJsonObject.get("category_id").asInt to it.asJsonObject.get("value").asInt }.orEmpty()
        fun text(name: String) = request.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        return when {
            request.get("company_id") == null -> """{"error":{"code":400,"message":"company_id is required"}}"""
            request.get("profession_id") == null -> """{"error":{"code":400,"message":"profession_id is required"}}"""
            ratings.keys != CATEGORY_NAMES.keys -> """{"error":{"code":400,"message":"ratings of categories 1 and 2 are required"}}"""
            else -> {
                feedbacks += Feedback(feedbacks.size + 1, request.get("company_id").asInt, request.get("profession_id").asInt, text("work_status").orEmpty(),
                    ratings, text("comment_positive"), text("comment_negative"), text("comment_main"),
                    ZonedDateTime.now(ZoneId.of("Europe/Moscow")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
                """{"response":{"company_id":${request.get("company_id")}}}"""
            }
        }
    }

    /** One page of the company's feedbacks, newest first (ApiV4CompanyFeedbacksResponse of ApiV4ZalneViaRow). */
    private fun list(request: JsonObject): String {
        val held = feedbacks.filter { it.companyId == request.get("company_id").asInt }.reversed()
        val rows = JsonArray()
        held.drop(request.get("offset")?.asInt ?: 0).take(request.get("limit")?.asInt ?: 20).forEach { f -> rows.add(JsonObject().apply {
            addProperty("id", f.id); addProperty("company_id", f.companyId); addProperty("common_rating", f.commonRating)
            addProperty("comment_positive", f.positive); addProperty("comment_negative", f.negative); addProperty("comment_main", f.main)
            addProperty("created_at", f.createdAt); addProperty("work_status", f.workStatus)
            add("profession", JsonObject().apply {
                addProperty("id", f.professionId); addProperty("name", StandInBackend.TITLES.getOrNull(f.professionId - 1))
                addProperty("vacancy_count", StandInCatalogue.VACANCIES.count { it.title == StandInBackend.TITLES.getOrNull(f.professionId - 1) })
            })
            add("ratings", JsonArray().apply { f.ratings.forEach { (id, value) -> add(JsonObject().apply { add("category", category(id)); addProperty("value", value) }) } })
        }) }
        return JsonObject().apply { add("response", JsonObject().apply { addProperty("total", held.size); add("rows", rows) }) }.toString()
    }

    /** The company's rating block and each category's mean rating (ApiV4CompanyRatingResponse). */
    private fun rating(companyId: Int): String {
        val held = feedbacks.filter { it.companyId == companyId }
        val ratings = JsonArray()
        if (held.isNotEmpty()) CATEGORY_NAMES.keys.forEach { id -> ratings.add(JsonObject().apply {
            add("category", category(id)); addProperty("value", Math.round(held.mapNotNull { it.ratings[id] }.average() * 10) / 10f)
        }) }
        return """{"response":{${ratingFields(companyId)},"ratings":$ratings}}"""
    }

    private fun category(id: Int) = JsonObject().apply {
        addProperty("id", id); addProperty("name", CATEGORY_NAMES[id]); addProperty("description", CATEGORY_DESCRIPTIONS[id])
    }

    companion object {
        const val LIST = "/v4/company/feedbacks.json"
        const val RATING = "/v4/company/feedbacks/rating.json"
        const val CATEGORIES = "/v4/company/feedbacks/rating_categories.json"

        /** The rating categories a feedback rates, by id. */
        val CATEGORY_NAMES = linkedMapOf(1 to "Salary", 2 to "Team")
        val CATEGORY_DESCRIPTIONS = mapOf(1 to "Pay and its punctuality", 2 to "Colleagues and managers")

        /** The profession suggest's id of a catalogue title. */
        fun professionId(title: String) = StandInBackend.TITLES.indexOf(title) + 1
    }
}
