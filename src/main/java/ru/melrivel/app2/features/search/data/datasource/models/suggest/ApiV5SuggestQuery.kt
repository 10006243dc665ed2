/*
 * Gson-parsed suggestion; `toDataModel` reads only `name` and drops entries where it is null or
 * blank.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest

import com.google.gson.annotations.SerializedName

internal data class ApiV5SuggestQuery(
    val id: Int,
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    val image: String?,
    @SerializedName("vacancy_count")
    val vacancyCount: Int
)
