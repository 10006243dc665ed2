/*
 * Gson model of one profession suggestion, mapped from snake_case JSON keys.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

/**
 * The Int fields id and vacancyCount read 0 when their keys are absent.
 */
class ApiV4ProfessionSuggestResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("vacancy_count")
    val vacancyCount: Int
)
