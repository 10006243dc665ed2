/*
 * Holds the id and raw created_at string read from a vacancy's response key.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4VacancyInto(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "created_at")
    val createdAt: String?
)
