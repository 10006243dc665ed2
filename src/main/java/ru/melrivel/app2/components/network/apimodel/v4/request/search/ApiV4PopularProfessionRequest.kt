package ru.melrivel.app2.components.network.apimodel.v4.request.search

import com.google.gson.annotations.SerializedName

/**
 * Модель запроса для получения популярных профессий (API v4).
 *
 * @property fields Поля, которые нужно вернуть в ответе
 * @property regionId ID региона
 */
data class ApiV4PopularProfessionRequest(
    @SerializedName("fields") private val fields: List<String> = listOf("id", "name", "short_name", "vacancy_count", "professions"),
    @SerializedName("region_id") private val regionId: Long? = null
)
