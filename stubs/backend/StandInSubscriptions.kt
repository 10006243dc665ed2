package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): the signed-in user's saved searches (v5). subscription/create.json
 * keeps a search (ApiV5SubscriptionCreateRequest) and answers its id (ApiV5SubscriptionCreateResponse); one without
 * search parameters gets the service's field error, a search kept already its SUBSCRIPTION_DUPLICATION. The v3 create (POST subscriptions, ApiV3CreateSubscriptionSearchRequest,
 * which the results list sends) keeps its criteria as the same search and answers it with them (ApiV3CreateSubscriptionResponse). subscriptions.json
 * lists them (ApiV5SubscriptionsResponse), the ones the filter's ids name or all; subscription/delete.json forgets one. [queries] holds each search's query, [params] the rest of what was sent.
 */
class StandInSubscriptions(val queries: MutableMap<Long, String>) {

    val params: MutableMap<Long, JsonObject> = java.util.concurrent.ConcurrentHashMap()

    @Synchronized
    fun answer(method: String, path: String, body: String): String? = when {
        method == "POST" && path.endsWith(CREATE_V3) -> createV3(JsonParser.parseString(body).asJsonObject)
        path.endsWith(CREATE) -> create(JsonParser.parseString(body).asJsonObject.getAsJsonObject("request"))
        path.endsWith(LIST) -> list(body)
        path.endsWith(DELETE) -> delete(JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").get("id").asLong)
        else -> null
    }

    private fun create(request: JsonObject): String {
        val subscription = request.getAsJsonObject("subscription")
        val search = subscription?.get("search_params")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return StandInCatalogue.error("request.subscription.search_params", "Nothing to save")
        // the same search saved again is the service's duplicate
        if (search in params.values) return JsonObject().apply { add("errors", JsonArray().apply { add(JsonObject().apply {
            addProperty("code", "SUBSCRIPTION_DUPLICATION"); addProperty("is_system", false)
            addProperty("user_message", "This search is saved already"); addProperty("system_message", "")
        }) }) }.toString()
        return """{"response":{"is_succeed":true,"subscription_id":${keep(search)}}}"""
    }

    /** Forgets the search [id] (ApiV5SubscriptionDeleteRequest); one it does not hold gets the service's field error. */
    private fun delete(id: Long): String {
        if (queries.remove(id) == null) return StandInCatalogue.error("request.id", "No such saved search")
        params.remove(id)
        return """{"response":{"is_succeed":true}}"""
    }

    private fun keep(search: JsonObject): Long {
        val id = (queries.keys.maxOrNull() ?: 100L) + 1
        queries[id] = search.get("query")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        params[id] = search
        return id
    }

    /** The v3 criteria ({params: {query, regionList, operatingSchedule, experience, salary, hideWithoutPhone, hideFromAgency}}) as v5 search parameters. */
    private fun createV3(request: JsonObject): String {
        val criteria = request.get("params")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return """{"response":{"isSaved":false,"error":{"http_code":"400","message":"params is required","fields":[]}}}"""
        fun has(name: String) = criteria.get(name)?.takeIf { !it.isJsonNull }
        val search = JsonObject().apply {
            has("query")?.let { add("query", it) }
            // the region as sent, with its name, as ApiV5FilterLocation
            has("regionList")?.asJsonArray?.firstOrNull()?.let { region -> add("location", JsonObject().apply {
                add("region_id", region); StandInCatalogue.REGIONS.firstOrNull { it.id == region.asInt }?.let { addProperty("name", it.name) }
            }) }
            add("filters", JsonObject().apply {
                has("operatingSchedule")?.let { add("schedule_ids", it) }
                has("experience")?.let { add("experience_ids", JsonArray().apply { add(it) }) }
            })
            add("boosters", JsonObject().apply {
                has("salary")?.let { add("min_salary", it) }
                has("hideWithoutPhone")?.let { add("has_phone", it) }
                has("hideFromAgency")?.let { add("is_employers_only", it) }
            })
        }
        // The saved search as ApiV3Subscription: its criteria are what was sent
        val meta = JsonObject().apply {
            addProperty("id", keep(search)); addProperty("isMailSubscribe", request.get("isMailSubscribe")?.asBoolean ?: false)
            addProperty("newVacanciesCount", NEW_VACANCIES)
            add("criteria", JsonObject().apply { listOf("query", "salary", "regionList", "operatingSchedule", "experience").forEach { has(it)?.let { v -> add(it, v) } } })
        }
        return JsonObject().apply { add("response", JsonObject().apply { add("meta", meta); addProperty("isSaved", true) }) }.toString()
    }

    private fun list(body: String): String {
        val ids = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")?.getAsJsonObject("filter")
            ?.getAsJsonArray("subscription_ids")?.map { it.asLong }
        val rows = JsonArray()
        queries.filterKeys { ids == null || it in ids }.forEach { (id, query) -> rows.add(JsonObject().apply {
            addProperty("id", id); addProperty("is_receive_emails", true); addProperty("new_vacancies_quantity", NEW_VACANCIES)
            add("search_params", searchParams(params[id], query))
        }) }
        return """{"response":{"subscriptions":$rows,"total":${rows.size()}}}"""
    }

    /** What was sent, as ApiV5SubscriptionSearchParamsResponse: the filter's flags as sent, its companies by name. */
    private fun searchParams(sent: JsonObject?, query: String): JsonObject = JsonObject().apply {
        listOf("location", "boosters", "sort").forEach { name -> sent?.get(name)?.let { add(name, it) } }
        addProperty("query", query)
        val filters = sent?.get("filters")?.takeIf { it.isJsonObject }?.asJsonObject ?: return@apply
        add("filters", JsonObject().apply {
            listOf("from_timestamp", "phrases_excluded", "hide_not_for_handicapped", "hide_not_for_retiree", "hide_not_for_students",
                "disallow_similar", "min_salary", "is_employers_only", "has_phone", "disallow_relocation")
                .forEach { name -> filters.get(name)?.let { add(name, it) } }
            filters.get("company_ids")?.takeIf { it.isJsonArray }?.let { ids -> add("companies", JsonArray().apply {
                ids.asJsonArray.mapNotNull { id -> StandInCatalogue.COMPANIES.firstOrNull { it.id == id.asInt } }
                    .forEach { c -> add(JsonObject().apply { addProperty("id", c.id); addProperty("name", c.name) }) }
            }) }
        })
    }

    companion object {
        const val CREATE = "/me/vacancies/subscription/create.json"
        const val CREATE_V3 = "/api/v3/subscriptions"
        const val LIST = "/me/vacancies/subscriptions.json"
        /** A guest's saved searches (subscriptions.json without a token): none. */
        const val NONE = """{"response":{"subscriptions":[],"total":0}}"""
        const val DELETE = "/me/vacancies/subscription/delete.json"
        /** The new vacancies of each saved search (none: the catalogue's vacancies are all as old as the searches). */
        const val NEW_VACANCIES = 0
    }
}
