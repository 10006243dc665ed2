/*
 * Mutable city filter whose defaults describe Moscow.
 */
package ru.melrivel.app2.components.storage.data.datasource

import ru.melrivel.app2.components.models.location.DataGeoPoint

private const val MOSCOW_NAME_DEFAULT_STORAGE = "Москва"

private const val LAT_DEFAULT_STORAGE = 55.751244

private const val LON_DEFAULT_STORAGE = 37.618423

private const val REGION_MOSCOW_ID_STORAGE = 3

/**
 * Every field has a default, so a no-argument instance is that Moscow filter, and its vars can be
 * changed in place.
 */
data class FilterCityStorage(
    var name: String = MOSCOW_NAME_DEFAULT_STORAGE,
    var regionId: Int = REGION_MOSCOW_ID_STORAGE,
    var hasSubway: Boolean = true,
    var geoPoint: DataGeoPoint = DataGeoPoint(
        LAT_DEFAULT_STORAGE,
        LON_DEFAULT_STORAGE
    )
)
