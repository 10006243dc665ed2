package ru.melrivel.app2.components.network.apimodel.v4.request.favorite

import com.google.gson.annotations.SerializedName as b_2

/**
 * fields and sort have defaults, so callers supply only offset and limit, which page by item
 * offset rather than page number.
 */
data class ApiV4FavoriteVacancyRequest (
    @b_2("fields") val fields: List<String> = listOf("id", "places", "is_favourite", "title", "salary", "is_promoted", "company", "short_description", "response", "places_summary", "contact_person", "status", "publish_start_at", "responded_recently", "short_description", "is_allow_express_resume"),
    @b_2("sort") val sort: String = "add_to_favourites",
    @b_2("offset") val offset: Int,
    @b_2("limit") val limit: Int
)
