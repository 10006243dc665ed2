package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName as b_2

/**
 * Tag name and tooltip are declared non-null, unlike most vacancy fields.
 */
data class ApiV4VacancyTag(
    @b_2(value = "id")
    val id: Int,
    @b_2(value = "name")
    val name: String,
    @b_2(value = "tooltip")
    val tooltip: String
)
