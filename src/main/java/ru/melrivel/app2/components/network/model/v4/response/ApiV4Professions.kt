package ru.melrivel.app2.components.network.model.v4.response

import com.google.gson.annotations.SerializedName

/**
 * A popular profession of a work area, with the number of its vacancies.
 */
class ApiV4Professions(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("short_name") val shortName: String? = null,
    @SerializedName("vacancy_count") val vacancyCount: Int? = null
)
