package ru.melrivel.app2.testenv

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

/**
 * Test environment only: the app's API hosts (api.v3.url … api.v6.url, read in ApiModule) on a local
 * HTTP server (the JDK's), so that the start and the tests run without the real service. It answers
 * the endpoints the start calls with bodies in the shapes of the app's response models (the vacancy
 * search pages a stand-in catalogue by the request's query, offset and limit); any other path gets
 * 404, as an unknown endpoint would. [requests] keeps what was asked, in order.
 */
class StandInBackend : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** The last request body sent to each path. */
    val bodies: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /** Base URL of the server, e.g. http://127.0.0.1:PORT */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val request = exchange.requestBody.readBytes().decodeToString()
            requests += "${exchange.requestMethod} $path"
            bodies[path] = request
            val body = ANSWERS.entries.firstOrNull { path.endsWith(it.key) }?.value
                ?: if (SEARCHES.any { path.endsWith(it) }) search(request) else if (path.endsWith(SUGGEST)) suggest(request) else null
                ?: if (path.endsWith("/v4/vacancies.json")) vacancies(request) else null
                ?: if (path.endsWith("/v4/company.json")) company(request) else null
                ?: if (path.endsWith(FEEDBACK_CREATE)) feedbackCreate(request) else null
            val bytes = (body ?: """{"error":{"code":404,"message":"not found"}}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (body == null) 404 else if (body.startsWith("""{"error"""")) 400 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.executor = null
        server.start()
    }

    /** Points the app's API base URLs at this server (system properties that ApiModule reads). */
    fun install(): StandInBackend = apply {
        System.setProperty("api.v3.url", "$url/api/v3/")
        System.setProperty("api.v4.url", "$url/v4/")
        System.setProperty("api.v5.url", "$url/v5/")
        System.setProperty("api.v6.url", "$url/v6/")
    }

    override fun close() {
        listOf("api.v3.url", "api.v4.url", "api.v5.url", "api.v6.url").forEach { System.clearProperty(it) }
        server.stop(0)
    }

    companion object {
        /** The vacancy searches (v4 search, v5 search and search with similar). */
        val SEARCHES = listOf("/vacancies/search.json", "/vacancies/search_with_similar.json")
        const val CATALOGUE_SIZE = 45

        /**
         * One page of a catalogue of [CATALOGUE_SIZE] vacancies for a search body ({"request": {query, offset,
         * limit}}), as ApiV5SearchResponse / ApiV4SearchVacancyResponse: vacancies offset+1 … offset+limit,
         * titled by the query.
         */
        fun search(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val offset = request.get("offset")?.asInt ?: 0
            val limit = request.get("limit")?.asInt ?: 20
            val query = request.get("query")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: "Vacancy"
            val vacancies = JsonArray()
            for (id in offset + 1..minOf(offset + limit, CATALOGUE_SIZE)) vacancies.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("title", "$query $id")
                add("salary", JsonObject().apply { addProperty("from", 30_000 + 1_000 * id); addProperty("currency_sign", "₽") })
                addProperty("short_description", "$query, stand-in vacancy $id")
                add("company", JsonObject().apply { addProperty("id", id % 5 + 1); addProperty("name", "Company ${id % 5 + 1}"); addProperty("type", "company") })
                addProperty("status", "published")
            })
            val page = JsonObject().apply {
                addProperty("total", CATALOGUE_SIZE)
                addProperty("relevant", CATALOGUE_SIZE)
                add("vacancies", vacancies)
                add("similar_vacancies", JsonArray())
            }
            return JsonObject().apply { add("response", page) }.toString()
        }

        /** The query suggest (v5), answered by [suggest]. */
        const val SUGGEST = "/vacancies/search/suggest.json"

        /** Two suggested queries that go on from the request's query, as ApiV5SearchSuggestResponse. */
        fun suggest(body: String): String {
            val query = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("query")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            val queries = JsonArray()
            listOf("developer", "mentor").forEachIndexed { i, name -> queries.add(JsonObject().apply { addProperty("id", i + 1); addProperty("name", "$query $name".trim()) }) }
            return JsonObject().apply { add("response", JsonObject().apply { addProperty("total", 2); add("queries", queries) }) }.toString()
        }

        /**
         * The catalogue's vacancies by id for a vacancies.json body ({"request": {vacancy_ids}}), as
         * ApiV4VacanciesResponse: each as the search lists it with no query ("Vacancy <id>").
         */
        fun vacancies(body: String): String {
            val ids = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonArray("vacancy_ids").map { it.asInt }
            val all = JsonParser.parseString(search("""{"request":{"limit":$CATALOGUE_SIZE}}""")).asJsonObject
                .getAsJsonObject("response").getAsJsonArray("vacancies")
            val found = JsonArray().apply { all.filter { it.asJsonObject.get("id").asInt in ids }.forEach { add(it) } }
            return JsonObject().apply { add("response", JsonObject().apply { add("vacancies", found) }) }.toString()
        }

        /** The company page's company (ApiV4CompanyResponse) for a company.json body ({"request": {company_id}}). */
        fun company(body: String): String {
            val id = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("company_id").asInt
            return """{"response":{"id":$id,"name":"Company $id","short_description":"Stand-in company $id"}}"""
        }

        /** The company feedback (ApiV4CreateFeedbackRequest); its body is kept in [bodies]. */
        const val FEEDBACK_CREATE = "/v4/company/feedback/create.json"

        /**
         * Answers a feedback: a company, a profession and a rating of every category of [ANSWERS]'
         * rating_categories.json are required (else a v4 field error); the created feedback's company.
         */
        fun feedbackCreate(body: String): String {
            val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
            val rated = request.getAsJsonArray("ratings")?.map { it.asJsonObject.get("category_id").asInt }?.toSet().orEmpty()
            return when {
                request.get("company_id") == null -> """{"error":{"code":400,"message":"company_id is required"}}"""
                request.get("profession_id") == null -> """{"error":{"code":400,"message":"profession_id is required"}}"""
                rated != setOf(1, 2) -> """{"error":{"code":400,"message":"ratings of categories 1 and 2 are required"}}"""
                else -> """{"response":{"company_id":${request.get("company_id")}}}"""
            }
        }

        /** Path ending → JSON body (v4 envelope: {"response": …}). */
        val ANSWERS: Map<String, String> = linkedMapOf(
            // ApiV4AppSettingsResponse: the settings the start stores in the keys cache
            "/v4/app/settings.json" to """{"response":{"rows":[
                {"name":"sberbank_client_id","value":"stand-in"},
                {"name":"captcha_android_token","value":"stand-in"},
                {"name":"social_facebook_token","value":"stand-in"},
                {"name":"yandex_app_token","value":"stand-in"},
                {"name":"appsflyer_key","value":"stand-in"},
                {"name":"social_vk_token","value":"stand-in"},
                {"name":"yandex_map_token","value":"stand-in"}]}}""",
            // ApiDictionaryVersion list and the experience levels dictionary (v3 envelope)
            "/api/v3/versions" to """{"response":[{"name":"experience-levels","version":"2"}]}""",
            "/api/v3/experience-levels" to """{"response":{"1":"No experience","2":"1 to 3 years"}}""",
            // ApiV4ResumeListResponse: the signed-in user's resume 7 (me/resumes.json, asked by id)
            // The rating and comment (v3 sendRating, form fields), answered with an empty envelope
            "/api/v3/sendRating" to "{}",
            // The company page: no feedbacks, salaries or rating yet (ApiV4CompanyCountersResponse, ApiV4CompanySalaryResponse, ApiV4CompanyFeedbacksResponse)
            "/v4/company/counters.json" to """{"response":{"common_rating":0,"feedbacks_count":0,"salary_feedbacks_count":0,"vacancies_count":3}}""",
            "/v4/company/salary_aggregates.json" to """{"response":{"total":0,"rows":[]}}""",
            "/v4/company/feedbacks.json" to """{"response":{"total":0,"rows":[]}}""",
            "/v4/me/company/feedbacks.json" to """{"response":{"total":0,"rows":[],"can_create_feedback":true}}""",
            // The feedback wizard's rating categories (ApiV4CompanyRatingCategoryResponse)
            "/v4/company/feedbacks/rating_categories.json" to """{"response":{"total":2,"rows":[
                {"id":1,"name":"Salary","description":"Pay and its punctuality"},
                {"id":2,"name":"Team","description":"Colleagues and managers"}]}}""",
            "/v4/me/resumes.json" to """{"response":{"resumes":[{"id":7,"first_name":"Ivan","last_name":"Petrov","position":"Developer","published":true}]}}""",
        )
    }
}
