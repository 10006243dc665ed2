/*
 * Maps geopoints both ways between DataGeoPoint and ApiV5GeoPoint, copying both coordinates
 * unchanged.
 */
@file:JvmName("ApiV5GeoPointKt")

package ru.melrivel.app2.features.search.data.datasource.models.filter

import ru.melrivel.app2.components.models.location.DataGeoPoint

fun DataGeoPoint.toApiV5Data() =
    ApiV5GeoPoint(
        latitude = latitude,
        longitude = longitude,
    )

/**
 * Reverses toApiV5Data.
 */
fun ApiV5GeoPoint.toDataModel() =
        DataGeoPoint(
        latitude = latitude,
        longitude = longitude
)
