/*
 * Holds a driver license whose vehicle categories are single characters; isAuto defaults to false.
 */
package ru.melrivel.app2.components.models

data class DataDriverLicense(
    val vehicleCategories: List<Char>,
    val id: Int,
    val isAuto: Boolean = false
)
