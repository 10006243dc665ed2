package ru.melrivel.app2.components.network.apimodel.v5.suggest.professions

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only name, shortName and image may be null; id and vacancyCount are non-null Ints, so every item
 * needs both.
 */
data class ApiV5ProfessionsItem(
    val id: Int,
    val name: String?,
    @JsonName("short_name") val shortName: String?,
    val image: String?,
    @JsonName("vacancy_count") val vacancyCount: Int
)
