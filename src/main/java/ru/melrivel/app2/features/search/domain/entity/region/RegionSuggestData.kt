/*
 * Holds one region suggestion: a numeric id, a nullable name, a subway flag and a geographic
 * point.
 */
package ru.melrivel.app2.features.search.domain.entity.region

import ru.melrivel.app2.components.models.location.DataGeoPoint

data class RegionSuggestData(
    val id: Int,
    val name: String?,
    val hasSubway: Boolean,
    val geopoint: DataGeoPoint
)
