/*
 * Validates raw coordinates and builds a MelrivelLatLng only when both values fall in the
 * inclusive ranges -90..90 and -180..180.
 */
package ru.melrivel.app2.components.utils

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

const val LAT_MINIMUM = -90.0
const val LAT_MAXIMUM = 90.0
const val LON_MINIMUM = -180.0
const val LON_MAXIMUM = 180.0

val VALID_LAT = LAT_MINIMUM..LAT_MAXIMUM
val VALID_LON = LON_MINIMUM..LON_MAXIMUM

fun createLatLng(lat: Double?, lon: Double?, allowZero: Boolean = false): MelrivelLatLng? {
    val validLat = validLatOrNull(lat)
    val validLon = validLonOrNull(lon)
    // Only the pair (0.0, 0.0) is refused unless allowZero is set. For example, (0.0, 30.0) is
    // accepted, while (91.0, 10.0) or a null value gives null.
    return if (validLat != null && validLon != null && (allowZero || validLat != 0.0 || validLon != 0.0)) {
        MelrivelLatLng(validLat, validLon)
    } else {
        null
    }
}

fun validLatOrNull(lat: Double?): Double? {
    if (lat != null && lat in VALID_LAT) {
        return lat
    }
    return null
}

fun validLonOrNull(lon: Double?): Double? {
    if (lon != null && lon in VALID_LON) {
        return lon
    }
    return null
}
