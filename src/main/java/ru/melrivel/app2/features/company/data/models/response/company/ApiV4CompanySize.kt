/*
 * Parses one company size entry from JSON: a required integer id and a name that may be null.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4CompanySize(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
)
