package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Response model for a profession suggestion; id and vacancyCount are non-null, while the text and
 * image fields may be absent.
 */
class ApiV4ProfessionSuggestResponse(
    @JsonName("id")
    val id: Int,
    @JsonName("name")
    val name: String?,
    @JsonName("short_name")
    val shortName: String?,
    @JsonName("image")
    val image: String?,
    @JsonName("vacancy_count")
    val vacancyCount: Int
)
