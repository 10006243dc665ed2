/*
 * Geocoder request with an optional address and geopoint; with no SerializedName, Gson's naming
 * policy applies.
 */
package ru.melrivel.app2.components.network.apimodel.v4.geocoder

import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

data class ApiV4GeoCoderRequest(
    val address: String? = null,
    val geopoint: ApiV4GeoPoint? = null,
)
