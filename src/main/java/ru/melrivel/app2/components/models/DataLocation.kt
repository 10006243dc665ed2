/*
 * Pairs an integer id with a display name for a location.
 */
package ru.melrivel.app2.components.models

data class DataLocation(
    val id: Int,
    val name: String
)
