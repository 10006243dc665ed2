package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName as b_2

/**
 * The response attached to a vacancy: its id and creation time, kept as an unparsed string.
 */
data class ApiV4VacancyInto(
    @b_2(value = "id")
    val id: Int,
    @b_2(value = "created_at")
    val createdAt: String?
)
