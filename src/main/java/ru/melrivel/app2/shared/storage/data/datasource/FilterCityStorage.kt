/*
 * Mutable city filter whose defaults give Moscow, region id 3, subway present and matching
 * coordinates.
 */
package ru.melrivel.app2.shared.storage.data.datasource

import ru.melrivel.app2.components.models.location.DataGeoPoint

data class FilterCityStorage(
    var name: String = "Москва",
    var regionId: Int = 3,
    var hasSubway: Boolean = true,
    var geoPoint: DataGeoPoint = DataGeoPoint(55.751244, 37.618423)
)
