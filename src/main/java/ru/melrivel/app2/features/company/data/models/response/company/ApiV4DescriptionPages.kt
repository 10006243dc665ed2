/*
 * Parses one description page from JSON as a title and a text, either of which may be null.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4DescriptionPages(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?
)
