/*
 * Converts an API region suggestion into the domain RegionSuggestData, mapping the geopoint
 * through its own toDataModel and leaving isBigCity out of the result.
 */
@file:JvmName("ApiV4RegionSuggestItemKt")

package ru.melrivel.app2.features.search.data.datasource.models.region.suggest

import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.features.search.data.datasource.models.filter.toDataModel
import ru.melrivel.app2.features.search.domain.entity.region.RegionSuggestData

/**
 * The result never holds a null geopoint, since a missing one is replaced by the fixed coordinates
 * below.
 */
fun ApiV4RegionSuggestItem.toDataModel() = RegionSuggestData(
    id = id,
    name = name,
    hasSubway = hasSubway,
    // Fallback point used when the region has no geopoint
    geopoint = geopoint?.toDataModel() ?: DataGeoPoint(
        latitude = 55.751244,
        longitude = 37.618423
    )
)
