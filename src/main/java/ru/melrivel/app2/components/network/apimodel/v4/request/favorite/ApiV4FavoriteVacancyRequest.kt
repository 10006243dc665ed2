/*
 * Gson request body for a page of favourite vacancies: fields names the attributes requested, sort
 * defaults to add_to_favourites, and offset and limit select the page.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.favorite

import com.google.gson.annotations.SerializedName

data class ApiV4FavoriteVacancyRequest (
    @SerializedName("fields") val fields: List<String> = listOf("id", "places", "is_favourite", "title", "salary", "is_promoted", "company", "short_description", "response", "places_summary", "contact_person", "status", "publish_start_at", "responded_recently", "short_description", "is_allow_express_resume"),
    @SerializedName("sort") val sort: String = "add_to_favourites",
    @SerializedName("offset") val offset: Int,
    @SerializedName("limit") val limit: Int
)
