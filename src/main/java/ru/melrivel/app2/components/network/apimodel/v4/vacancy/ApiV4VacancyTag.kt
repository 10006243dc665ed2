/*
 * One entry of a vacancy's tags list, read from the id, name and tooltip keys.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4VacancyTag(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "tooltip")
    val tooltip: String
)
