package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): recommended vacancies (ApiV4VacancyRecommendationsRequest in
 * {"request": …}, answered as ApiV4VacancyRecommendationsResponse). v4 app/vacancy/me/recommends.json recommends the
 * catalogue's vacancies, as v4 vacancy/recommendations.json does (the main page's count); v4 recommendations/vacancies.json, for a vacancy_id, the other vacancies of that vacancy's
 * company. One page by offset and limit with the total; a limit outside 1…100 or a negative offset gets the
 * service's error on that field; null for any other request.
 */
class StandInRecommendations {

    fun answer(path: String, body: String): String? = when {
        path.endsWith("/v4/app/vacancy/me/recommends.json") -> recommend(body)
        path.endsWith("/v4/recommendations/vacancies.json") -> recommend(body)
        path.endsWith("/v4/vacancy/recommendations.json") -> recommend(body)
        else -> null
    }

    private fun recommend(body: String): String {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val offset = request.get("offset")?.asInt ?: 0
        val limit = request.get("limit")?.asInt ?: 20
        if (limit !in 1..100) return StandInCatalogue.error("request.limit", "The limit is from 1 to 100")
        if (offset < 0) return StandInCatalogue.error("request.offset", "The offset is not negative")
        val of = request.get("vacancy_id")?.takeIf { !it.isJsonNull }?.asInt?.let { StandInCatalogue.byId(it) }
        val found = StandInCatalogue.VACANCIES.filter { of == null || (it.company.id == of.company.id && it.id != of.id) }
        val page = JsonArray().apply { found.drop(offset).take(limit).forEach { add(StandInCatalogue.json(it)) } }
        return JsonObject().apply { add("response", JsonObject().apply {
            addProperty("total", found.size); addProperty("recommendation_id", "rec-${of?.id ?: "me"}"); add("vacancies", page)
        }) }.toString()
    }
}
