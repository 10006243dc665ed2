package ru.melrivel.app2.components.network.apimodel.v4.region

/**
 * Класс `ApiV4RegionSuggestRequest` представляет данные запроса для получения подсказок по регионам.
 *
 * @property filter объект `ApiV4RegionFilter`, определяющий критерии фильтрации.
 * @property limit максимальное количество возвращаемых результатов.
 * @property offset смещение результатов для пагинации.
 * @property fields список полей, которые будут включены в ответ.
 */
data class ApiV4RegionSuggestRequest(
    val filter: ApiV4RegionFilter,
    val limit: Int,
    val offset: Int,
    val fields: List<String> = listOf("id", "name", "has_subway", "is_big_city", "geopoint", "specify")
)
