package ru.melrivel.app2.components.network.apimodel.v5.suggest

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only id and vacancyCount are non-null; the name fields and image may be missing.
 */
data class ApiV5SuggestQuery(
    val id: Int,
    val name: String?,
    @JsonName("short_name")
    val shortName: String?,
    val image: String?,
    @JsonName("vacancy_count")
    val vacancyCount: Int
)
