/*
 * Gson model for one rating category: a numeric id plus a nullable name, description and
 * alternative text, read from the snake_case key alternative_description.
 */
package ru.melrivel.app2.components.network.apimodel.v4.company.rating

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyRatingCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("alternative_description") val alternativeDescription: String?,
)
