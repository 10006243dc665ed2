package app.models

import app.geo.GeoPoint

/**
 * The geo point is nullable, so a suggestion may carry only an address.
 */
data class LocationSuggestData(val address: String, val geoPoint: GeoPoint?)
