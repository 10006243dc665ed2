/*
 * Request body for a page of vacancies: the field list and sort key have defaults, so callers must
 * supply only offset and limit.
 */
package ru.melrivel.app2.components.network.model.v4.request.favorite

import com.google.gson.annotations.SerializedName

data class ApiV4FavoriteVacancyRequest(
    @SerializedName("fields") val fields: MutableList<String> = mutableListOf(
        "id",
        "title",
        "salary",
        "description",
        "short_description",
        "is_promoted",
        "is_favourite",
        "company",
        "places",
        "response",
        "tariff_group"
    ),
    @SerializedName("sort") val sort: String = "last_modified_at",
    @SerializedName("offset") val offset: Int,
    @SerializedName("limit") val limit: Int
)
