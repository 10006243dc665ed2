/*
 * Holds one suggested query for Gson, which fills shortName and vacancyCount from snake_case keys;
 * id and vacancyCount are non-null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest

import com.google.gson.annotations.SerializedName

data class ApiV5SuggestQuery(
    val id: Int,
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    val image: String?,
    @SerializedName("vacancy_count")
    val vacancyCount: Int
)
