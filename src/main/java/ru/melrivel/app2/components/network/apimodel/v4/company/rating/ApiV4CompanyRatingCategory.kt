package ru.melrivel.app2.components.network.apimodel.v4.company.rating

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every text field is nullable, so callers must handle a missing name, description or alternative
 * description.
 */
data class ApiV4CompanyRatingCategory(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String?,
    @JsonName("description") val description: String?,
    @JsonName("alternative_description") val alternativeDescription: String?,
)
