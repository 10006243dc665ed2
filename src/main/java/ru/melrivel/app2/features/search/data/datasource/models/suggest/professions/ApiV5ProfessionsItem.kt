/*
 * Gson model of one profession suggestion; @SerializedName binds the snake_case keys short_name
 * and vacancy_count, and name, shortName and image may be null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest.professions

import com.google.gson.annotations.SerializedName

data class ApiV5ProfessionsItem(
    val id: Int,
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    val image: String?,
    @SerializedName("vacancy_count")
    val vacancyCount: Int
)
