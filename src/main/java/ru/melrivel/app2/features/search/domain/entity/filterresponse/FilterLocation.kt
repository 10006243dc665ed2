/*
 * Holds a search location, defaulting to the LAT_DEFAULT/LON_DEFAULT point, the
 * MOSCOW_NAME_DEFAULT name, region id 3 and hasSubway true.
 */
package ru.melrivel.app2.features.search.domain.entity.filterresponse

import ru.melrivel.app2.components.models.DataGeoPoint

data class FilterLocation(
    var geopoint: DataGeoPoint = DataGeoPoint(LAT_DEFAULT, LON_DEFAULT),
    var type: String? = null,
    var name: String = MOSCOW_NAME_DEFAULT,
    var regionId: Int = 3,
    var address: String? = null,
    var maxDistance: Int? = null,
    var hasSubway: Boolean = true
)
