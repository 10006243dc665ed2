/*
 * Gson model of a vacancy entry in favorite listings that maps JSON keys to Kotlin properties;
 * most fields are nullable, so absent keys leave nulls.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.favorite

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Company
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Place
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4VacancyInto

/**
 * Only id is non-nullable. isWasShowed is the only var, so it can be changed after parsing, and
 * its key is camelCase, unlike the snake_case keys.
 */
data class ApiV4FavoriteVacancyResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("salary")
    val salary: ApiV4Salary?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("places")
    val places: List<ApiV4Place>?,
    @SerializedName("is_promoted")
    val isPromoted: Boolean?,
    @SerializedName("company")
    val company: ApiV4Company?,
    @SerializedName("is_favourite")
    val isFavourite: Boolean?,
    @SerializedName("isWasShowed")
    var isWasShowed: Boolean?,


    @SerializedName("response")
    val response: ApiV4VacancyInto?
)
