/*
 * Pairs a latitude and a longitude as two Double values.
 */
package ru.melrivel.app2.components.models.location

data class DataLatLng(
    val lat: Double,
    val lon: Double
)
