package ru.melrivel.app2.components.models.searchfilter.filter.subway

import ru.melrivel.app2.components.models.location.DataGeoPoint

/**
 * Фильтр поиска по метро или отдаленности от адреса
 */
data class FilterSubwayOrRadius(
    var geoPoint: DataGeoPoint,
    var addressGeoPoint: String?,
    var regionId: Int,
    var nameRegion: String,
    var radius: Int,
    var hasSubway: Boolean,
    var subwayIds: List<Int>,
    var selectedSubway:Boolean,
    var type: String?
)
