package ru.melrivel.app2.components.network.apimodel.v4.request.search

import com.google.gson.annotations.SerializedName as b_2

/**
 * Модель запроса для получения популярных профессий (API v4).
 *
 * @property fields Поля, которые нужно вернуть в ответе
 * @property regionId ID региона
 */
data class ApiV4PopularProfessionRequest(
    @b_2("fields") private val fields: List<String> = listOf("id", "name", "short_name", "vacancy_count", "professions"),
    @b_2("region_id") private val regionId: Long? = null
)
