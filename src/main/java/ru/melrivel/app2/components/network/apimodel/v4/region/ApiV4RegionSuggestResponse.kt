package ru.melrivel.app2.components.network.apimodel.v4.region

import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

/**
 * Ответ API на запрос подсказок по регионам.
 *
 * Содержит список регионов, полученных в результате запроса. Он имеет следующие свойства:
 *
 * @property regions Список регионов, полученных в ответе.
 * @property total Общее количество результатов запроса. Может быть null.
 */
data class ApiV4RegionSuggestResponse(
    val regions: List<ApiV4Region>,
    val total: Int?,
)
