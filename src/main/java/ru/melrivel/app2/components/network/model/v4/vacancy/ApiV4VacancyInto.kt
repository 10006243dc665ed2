/*
 * Gson model for three optional JSON keys: id, created_at and status.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class ApiV4VacancyInto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("status")
    val status: String? = null
)
