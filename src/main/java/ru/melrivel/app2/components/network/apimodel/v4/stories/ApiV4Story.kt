package ru.melrivel.app2.components.network.apimodel.v4.stories

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only id is non-null; every other field may be absent, so display code must handle null name,
 * image and count.
 */
data class ApiV4Story(
    val id: Int,
    val name: String?,
    @JsonName("short_name")
    val shortName: String?,
    val image: String?,
    @JsonName("vacancy_count")
    val vacancyCount: Int?
)
