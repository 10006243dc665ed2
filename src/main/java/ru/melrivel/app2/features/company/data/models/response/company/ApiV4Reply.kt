/*
 * Holds one reply as Gson reads it from JSON: its id, an optional comment and the update time kept
 * as a raw string.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4Reply(
    @SerializedName(value = "comment")
    val comment: String?,
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "updated_at")
    val updatedAt: String?
)
