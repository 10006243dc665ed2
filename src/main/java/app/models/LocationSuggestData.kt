/*
 * Pairs an address string with a geo point that may be null.
 */
package app.models

import ru.melrivel.app2.components.models.DataGeoPoint

data class LocationSuggestData(val address: String, val geoPoint: DataGeoPoint?)
