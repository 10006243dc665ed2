/*
 * Mutable location holder in which every field defaults to null, except hasSubway, which defaults
 * to true.
 */
package search

import ru.melrivel.app2.components.models.DataGeoPoint

data class DataSearchLocation(
    var geopoint: DataGeoPoint? = null,
    var type: String? = null,
    var name: String? = null,
    var shortName: String? = null,
    var regionId: Long? = null,
    var subwayStationId: Long? = null,
    var maxDistance: Int? = null,
    var hasSubway: Boolean = true,
    var displayAddress: String? = null
)
