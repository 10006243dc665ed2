/*
 * Story record read by Gson, with snake_case JSON keys mapped to camelCase fields through
 * SerializedName.
 */
package ru.melrivel.app2.components.network.apimodel.v4.stories

import com.google.gson.annotations.SerializedName

data class ApiV4Story(
    val id: Int,
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    val image: String?,
    @SerializedName("vacancy_count")
    val vacancyCount: Int?
)
