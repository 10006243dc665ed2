/*
 * Geocoder query in which address and geopoint both default to null, so a caller may set either
 * one.
 */
package ru.melrivel.app2.components.network.model.v4.geocoder

import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint

data class ApiV4GeoCoderRequest(
    val address: String? = null,
    val geopoint: ApiV4GeoPoint? = null
)
