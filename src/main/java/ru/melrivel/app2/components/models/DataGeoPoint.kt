/*
 * Latitude and longitude pair, kept as two non-null doubles.
 */
package ru.melrivel.app2.components.models

data class DataGeoPoint(
    val latitude: Double,
    val longitude: Double
)
